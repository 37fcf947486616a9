package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import com.raltedex.magnitab.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /** Each resource type of the generated R, with its copies in ResourceIds and AppResources. */
    private static final Object[][] TYPES = {
            {R.string.class, ResourceIds.StringRes.class, AppResources.StringIds.class, "string"},
            {R.drawable.class, ResourceIds.DrawableRes.class, AppResources.DrawableIds.class, "drawable"},
            {R.layout.class, ResourceIds.LayoutRes.class, AppResources.LayoutIds.class, "layout"},
            {R.raw.class, ResourceIds.RawRes.class, AppResources.RawIds.class, "raw"},
            {R.xml.class, ResourceIds.XmlRes.class, AppResources.XmlIds.class, "xml"},
    };

    @Test
    public void pinnedIdsResolveToTheirOwnNameAndType() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Object[] type : TYPES) {
            Map<String, Integer> pinned = values((Class<?>) type[1]);
            Map<String, Integer> copy = values((Class<?>) type[2]);
            for (Map.Entry<String, Integer> generated : values((Class<?>) type[0]).entrySet()) {
                String name = generated.getKey();
                int id = pinned.get(name);
                assertEquals(name, id, (int) generated.getValue());
                assertEquals(name, id, (int) copy.get(name));
                assertEquals(name, res.getResourceEntryName(id));
                assertEquals(name, type[3], res.getResourceTypeName(id));
                checked++;
            }
        }
        assertTrue(checked > 100);
        assertEquals("Flash on", res.getString(ResourceIds.StringRes.FLASH_ON));
    }

    private static Map<String, Integer> values(Class<?> holder) throws IllegalAccessException {
        Map<String, Integer> map = new HashMap<>();
        for (Field f : holder.getFields()) {
            map.put(f.getName(), f.getInt(null));
        }
        return map;
    }
}
