/*
 * Static helpers over android.media.Rating that hand ratings around typed as Object. Each factory
 * method returns the result of the matching Rating factory, and each getter casts its argument
 * back to Rating before reading one property, so passing any other object throws
 * ClassCastException.
 */
package app.ui;

import android.media.Rating;

class RatingCompat {
    public static Object newPercentage(float percent) {
        return Rating.newPercentageRating(percent);
    }

    public static Object newStar(int starRatingStyle, float starRating) {
        return Rating.newStarRating(starRatingStyle, starRating);
    }

    public static Object newThumb(boolean thumbIsUp) {
        return Rating.newThumbRating(thumbIsUp);
    }

    public static Object newHeart(boolean hasHeart) {
        return Rating.newHeartRating(hasHeart);
    }

    public static Object newUnrated(int ratingStyle) {
        // The returned Rating has the given style, and isRated2 reports it as not rated.
        return Rating.newUnratedRating(ratingStyle);
    }

    public static float getStarRating2(Object rating) {
        return ((Rating)rating).getStarRating();
    }

    public static boolean isThumbUp2(Object rating) {
        return ((Rating)rating).isThumbUp();
    }

    public static boolean hasHeart2(Object rating) {
        return ((Rating)rating).hasHeart();
    }

    public static int getRatingStyle2(Object rating) {
        return ((Rating)rating).getRatingStyle();
    }

    public static boolean isRated2(Object rating) {
        return ((Rating)rating).isRated();
    }

    public static float getPercentRating2(Object rating) {
        return ((Rating)rating).getPercentRating();
    }
}
