/*
 * Advances the indicator one frame, wrapping 11 back to 0 to stay within its 12 dot positions,
 * then requests a redraw whose onDraw posts the next ticker.
 */
package braberio.youshon.com.framework.view.loading;

class IndicatorTicker implements Runnable {
    final YouShonBallFadeIndicatorView indicatorView;

    IndicatorTicker(YouShonBallFadeIndicatorView view) {
        indicatorView = view;
    }
    @Override
    public void run() {
        indicatorView.currentFrame++;
        if (indicatorView.currentFrame >= 12) {
            indicatorView.currentFrame = 0;
        }
        indicatorView.invalidate();
    }
}
