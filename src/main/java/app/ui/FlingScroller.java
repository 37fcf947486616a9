package app.ui;

/**
 * Position of a fling at a point of its animation, eased out from start to end.
 */
public class FlingScroller {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float currX;
    private float currY;

    /** Moves to the position at time t of the fling, 0 at its start and 1 at its end. */
    public void update(float t) {
        float eased = 1f - (1f - t) * (1f - t);
        currX = startX + (endX - startX) * eased;
        currY = startY + (endY - startY) * eased;
    }

    public float getCurrX() {
        return currX;
    }

    public float getCurrY() {
        return currY;
    }
}
