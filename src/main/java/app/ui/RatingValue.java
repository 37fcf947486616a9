package app.ui;

/**
 * A rating as ValueParcelCreator reads it: its style and its value.
 */
class RatingValue {
    final int ratingStyle;
    final float ratingValue;

    RatingValue(int ratingStyle, float ratingValue) {
        this.ratingStyle = ratingStyle;
        this.ratingValue = ratingValue;
    }
}
