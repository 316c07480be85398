// Stand-in for the material spinner's NumberPicker (in.dofam.materialspinner): the platform NumberPicker plus
// setValueWithAnimation, which moves the wheel to a value in a few timed steps.
package in.dofam.materialspinner;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {
    private static final long STEP_DELAY = 40L;

    private final Runnable stepTowardsTarget = this::stepTowardsTarget;
    private int target;

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Scrolls to value (clamped to min..max) through values in between, slowing down near it. */
    public void setValueWithAnimation(int value) {
        target = Math.max(getMinValue(), Math.min(getMaxValue(), value));
        removeCallbacks(stepTowardsTarget);
        stepTowardsTarget();
    }

    @Override
    public void setValue(int value) {
        removeCallbacks(stepTowardsTarget);
        super.setValue(value);
    }

    private void stepTowardsTarget() {
        int current = getValue();
        if (current == target) {
            return;
        }
        int step = Math.max(1, Math.abs(target - current) / 4); // eases out towards the target
        super.setValue(current + (target > current ? step : -step));
        postDelayed(stepTowardsTarget, STEP_DELAY);
    }
}
