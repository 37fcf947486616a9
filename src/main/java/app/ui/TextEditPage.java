package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.Serializable;

/**
 * Read-only text page. The edit text is disabled and its container blocks focus, so it only
 * displays and highlights text.
 */
public class TextEditPage extends MediaControlsLayout implements Serializable, SpeechListener {
    private static final String NO_TAG = null;


    /*
        Scroll view that scales the edit text's font size on pinch gestures.
     */
    ZoomableScrollView scrollView;
    LinearLayout container;
    EditText editText;
    private String text;
    /** Marks the spoken word, as a disabled view draws no selection. */
    private final BackgroundColorSpan wordMark = new BackgroundColorSpan(highlightColor);

    public TextEditPage(final Context context,
                        final String title, final String subtitle,
                        final String text, final LayoutConfig layoutConfig,
                        final boolean isVertical)
    {
        super(context, title, subtitle, layoutConfig, isVertical);

        this.text = text;

        setId(14);

        // buildLayout reads layout fields that super set. The soft input call below casts context,
        // so it must be an Activity.
        buildLayout();

        ((Activity) this.context).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void buildLayout() {
        editText = new EditText(context);

        LinearLayout.LayoutParams params;


        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(margin, margin, margin, margin);

        // ZoomableScrollView uses this as its baseTextSize, so pinch limits scale with it. For
        // example, scale 1000 gives 700 px.
        int scrollViewHeight = (int) (scale * 0.7);
        int totalHeight = (int) (heightRatio * scale);
        int numberOfLines = (int) Math.floor(totalHeight / lineHeight);

        scrollView = new ZoomableScrollView(context, editText, scrollViewHeight);

        LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                scrollViewHeight);
        scrollViewParams.setMargins(margin, margin, margin, margin);

        scrollView.setLayoutParams(scrollViewParams);
        scrollView.setId(111111);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerParams);
        // Together with setEnabled(false) below, this keeps focus, cursor and keyboard away from
        // editText.
        container.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        container.setId(212121);

        scrollView.addView(container);

        editText.setLayoutParams(params);
        editText.setId(1411);
        editText.setText(text);
        editText.setTag(context.getString(ResourceIds.StringRes.READING_LAYOUT_READING_CONTROLS_EDITVIEW));

        editText.setPadding(0, 0, 0, 0);
        // Pixels, truncated to int. For example, textScale 0.8 and lineHeight 50 give 40 px.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (textScale * lineHeight));
        editText.setTextColor(textColor);
        editText.setBackgroundColor(backgroundColor);
        editText.setGravity(Gravity.TOP);
        editText.setHighlightColor(highlightColor);
        editText.setEnabled(false);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(1000);

        container.addView(editText);
        topPanel.addView(scrollView);
    }

    /**
     * Selects startAt to startAt + length. EditText throws IndexOutOfBoundsException if that range
     * lies outside the text. With reset, scrolling returns to the top first.
     */
    public void selectRange(final int startAt, final int length, final boolean reset) {

        if (reset) {
            scrollView.scrollTo(0, 0);
        }

        if (editText != null) {
            editText.setSelection(startAt, startAt + length);
            editText.getText().setSpan(wordMark, startAt, startAt + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    protected void onControlSelected(final int id) {
        super.onControlSelected(id);

        // 1411 is the id given to editText in buildLayout.
        switch (id) {
            case 1211:
            case 1212:
            case 1411:
                setMiddleButtonToPlay();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onControlClicked(final int id) {
        super.onControlClicked(id);

        switch (id) {
            case 1211:
            case 1212:
            case 1411:
                setMiddleButtonToPlay();
                break;
            case 1522:
                play();
                break;
            case 1523:
                if (manager != null) {
                    manager.stop();
                }
                setMiddleButtonToPlay();
                break;
            default:
                break;
        }
    }

    /**
     * Speaks the page's text; the word being spoken is selected as its mark arrives.
     */
    public void play() {
        if (manager == null) {
            return;
        }
        manager.stop();
        manager.setSpeechListener(this);
        manager.speak(text, "");
        setMiddleButtonToPause();
    }

    @Override
    public void onElementStarted(String elementId) {
    }

    @Override
    public void onElementCompleted(String elementId) {
        setMiddleButtonToPlay();
    }

    @Override
    public void onWordMarked(int position, int length) {
        selectRange(position, length, false);
    }
}
