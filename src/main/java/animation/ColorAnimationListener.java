package animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

import obvevio.apps.calculatoractions.MainActivity;
import themes.ThemeColors;

/**
 * Kind 2: the PIN hint on the calculator. While no master PIN is set, the ± key pulses: its card
 * goes from the operator background colour to the operator text colour and its label the other
 * way, following the animator's fraction.
 */
public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final MainActivity activity;
    public final ThemeColors colors;
    public final ArgbEvaluator evaluator = new ArgbEvaluator();

    public ColorAnimationListener(int kind, MainActivity activity, ThemeColors colors) {
        this.kind = kind;
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        int card = (int) evaluator.evaluate(fraction, colors.symbolBackgroundColor, colors.symbolTextColor);
        int text = (int) evaluator.evaluate(fraction, colors.symbolTextColor, colors.symbolBackgroundColor);
        activity.symbolPlusMinusCardView.setCardBackgroundColor(card);
        activity.symbolPlusMinusTextView.setTextColor(text);
    }
}
