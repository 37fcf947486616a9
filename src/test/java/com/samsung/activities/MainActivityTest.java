package com.samsung.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import app.ui.ResourceIds2;
import app.ui.TestHost;
import app.ui.ToggleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsViewerWithControlsAndDemoWatermark() {
        TestHost.addBackCamera();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ToggleView back = a.findViewById(ResourceIds2.TITLE_BACK_BUTTON_ID);
        assertEquals("Back", back.getTag());
        assertNotNull(a.findViewById(ResourceIds2.ACTION_BUTTON_ID));
        assertNotNull(a.findViewById(ResourceIds2.cameraId));
        View watermark = a.findViewById(ResourceIds2.DEMO_TEXT_ID);
        assertNotNull(watermark);
    }
}
