/*
 * Robolectric tests for LayoutUtils, which scales layout params and converts them to frame or
 * absolute params, and for the shared ShakeDetector. Before each test the detector's static
 * instance is reset. The shake tests feed synthetic accelerometer events through the shadow
 * SensorManager and count callbacks in the shakes field.
 */
package com.uzmap.pkg;

import android.app.Application;
import android.content.Context;
import android.hardware.*;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.ViewGroup.*;
import android.widget.*;

import com.uzmap.pkg.layout.LayoutUtils;
import com.uzmap.pkg.shake.ShakeDetector;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LayoutAndShakeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ShakeDetector detector;
    private int shakes;
    private final ShakeDetector.ShakeListener counter = new ShakeDetector.ShakeListener() {
        public void onShake() {
            shakes++;
        }
    };

    @Before
    public void setUp() throws Exception {
        sensors.addSensor(accelerometer);
        detector = newDetector(app);
    }

    /**
     * Nulls the static instance so getInstance builds a new detector for the given context instead
     * of returning one from an earlier test.
     */
    private static ShakeDetector newDetector(Context context) throws Exception {
        java.lang.reflect.Field f = ShakeDetector.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        return ShakeDetector.getInstance(context);
    }

    /**
     * Sends one event with the same value on all three axes, after an 80 ms sleep when pause is
     * set; the tests rely on that gap separating samples and on no sleep leaving them too close.
     */
    private void sample(boolean pause, float value) throws InterruptedException {
        Thread.sleep(pause ? 80 : 0);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{value, value, value}).build());
    }

    @Test
    public void scaleKeepsSizeFlagsRoundsHalfUpAndSetsTopGravity() {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(10, LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        p.setMargins(2, 3, 5, 7);
        // At 1.25, 10 becomes 12.5 and rounds to 13; margins 2, 3, 5, 7 become 2.5, 3.75, 6.25,
        // 8.75, so 3, 4, 6, 9; MATCH_PARENT is kept and BOTTOM becomes TOP.
        LayoutUtils.scaleLayoutParams(p, 1.25f);
        assertArrayEquals(new int[]{13, LayoutParams.MATCH_PARENT, 3, 4, 6, 9, Gravity.TOP},
                new int[]{p.width, p.height, p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin, p.gravity});
        MarginLayoutParams m = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, 4);
        // WRAP_CONTENT is kept and 4 becomes 5.
        LayoutUtils.scaleLayoutParams(m, 1.25f);
        assertArrayEquals(new int[]{LayoutParams.WRAP_CONTENT, 5}, new int[]{m.width, m.height});
    }

    @Test
    public void frameParamsTakeGravityFromRelativeRulesElseTopAndAbsoluteOnesTheMargins() {
        RelativeLayout.LayoutParams r = new RelativeLayout.LayoutParams(30, 40);
        r.setMargins(1, 2, 3, 4);
        r.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        r.addRule(RelativeLayout.CENTER_HORIZONTAL);
        r.addRule(RelativeLayout.BELOW, 5);
        // ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL map to gravity; BELOW adds nothing.
        FrameLayout.LayoutParams f = LayoutUtils.toFrameLayoutParams(r);
        assertArrayEquals(new int[]{30, 40, 1, 2, 3, 4, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL},
                new int[]{f.width, f.height, f.leftMargin, f.topMargin, f.rightMargin, f.bottomMargin, f.gravity});
        // Absolute params take x and y from the left and top margins.
        AbsoluteLayout.LayoutParams a = LayoutUtils.toAbsoluteLayoutParams(r);
        assertArrayEquals(new int[]{30, 40, 1, 2}, new int[]{a.width, a.height, a.x, a.y});
        r.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        r.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        // With both gravity rules removed, or from plain params, gravity falls back to TOP; plain
        // params give x and y of 0.
        assertEquals(Gravity.TOP, LayoutUtils.toFrameLayoutParams(r).gravity);
        assertEquals(Gravity.TOP, LayoutUtils.toFrameLayoutParams(new LayoutParams(1, 1)).gravity);
        a = LayoutUtils.toAbsoluteLayoutParams(new LayoutParams(30, 40));
        assertArrayEquals(new int[]{30, 40, 0, 0}, new int[]{a.width, a.height, a.x, a.y});
    }

    @Test
    public void accelerometerIsHeldFromTheFirstListenerToTheLast() {
        ShakeDetector.ShakeListener other = new ShakeDetector.ShakeListener() {
            public void onShake() {
            }
        };
        // Adding counter twice must not register it twice, since one removal of each listener
        // releases the sensor.
        detector.addListener(counter);
        detector.addListener(counter);
        detector.addListener(other);
        assertTrue(sensors.hasListener(detector, accelerometer));
        detector.removeListener(counter);
        assertTrue(sensors.hasListener(detector));
        detector.removeListener(other);
        assertFalse(sensors.hasListener(detector) || detector.isListening());
    }

    @Test
    public void aFastChangeVibratesAndCallsTheListenersOneOfWhichMayRemoveItself() throws Exception {
        // This listener removes itself during the callback; a total of 11 shows counter is still
        // called in the same shake.
        detector.addListener(new ShakeDetector.ShakeListener() {
            public void onShake() {
                shakes += 10;
                detector.removeListener(this);
            }
        });
        detector.addListener(counter);
        sample(false, 0);
        sample(true, 100);
        assertEquals(11, shakes);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[]{500, 200, 500, 200}, shadowOf(vibrator).getPattern());
        // The self-removal took effect, so dropping counter releases the sensor.
        detector.removeListener(counter);
        assertFalse(sensors.hasListener(detector));
    }

    @Test
    public void samplesTooCloseOrChangingSlowlyAreNoShake() throws Exception {
        detector.addListener(counter);
        // Had this unpaused 300 become the baseline, the drop to 101 would exceed the 0-to-100
        // step that shakes; zero shakes means it was skipped and 101 is compared with 100.
        sample(false, 100);
        sample(false, 300);
        sample(true, 101);
        assertEquals(0, shakes);
    }

    @Test
    public void aNullFirstContextNeverListens() throws Exception {
        // A detector first built with a null context ignores the application passed to getInstance
        // later and never registers.
        detector = newDetector(null);
        detector.addListener(counter);
        assertSame(detector, ShakeDetector.getInstance(app));
        detector.addListener(counter);
        assertFalse(detector.isListening());
        assertTrue(sensors.getListeners().isEmpty());
    }
}
