package com.seldevex.stub.uilibs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.tamsiree.rxfeature.tool.RxQRCode;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The UI library stand-ins under stubs/libs do the work their callers rely on: the calendar
 * selects and moves between months and marks days, the pickers report what is picked, the pie
 * reports a tapped slice, uCrop crops, the QR code encodes, the wheel keeps its current item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiLibStandInsTest {

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void calendarSelectsMovesMonthsAndMarksDays() {
        Activity activity = activity();
        CalendarView calendarView = new CalendarView(activity, null);
        activity.setContentView(calendarView);
        List<String> events = new ArrayList<>();
        calendarView.setOnMonthChangeListener((year, month) -> events.add("month " + year + "-" + month));
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                events.add("select " + calendar + " " + isClick);
            }
        });
        assertEquals(calendarView.getCurYear(), calendarView.getSelectedCalendar().getYear());
        assertTrue(calendarView.getSelectedCalendar().isCurrentDay());

        calendarView.scrollToCalendar(2024, 2, 10, false, true);
        assertEquals(Arrays.asList("month 2024-2", "select 20240210 false"), events);

        events.clear();
        calendarView.scrollToNext();
        assertEquals(Arrays.asList("month 2024-3", "select 20240301 false"), events);

        Calendar mark = new Calendar();
        mark.setYear(2024);
        mark.setMonth(3);
        mark.setDay(1);
        mark.setSchemeColor(Color.RED);
        Map<String, Calendar> schemes = Collections.singletonMap(mark.toString(), mark);
        calendarView.setSchemeDate(schemes);
        assertTrue(calendarView.getSelectedCalendar().hasScheme());
        assertEquals(Color.RED, calendarView.getSelectedCalendar().getSchemeColor());

        // March 2024 starts on a Friday: with Sunday first, the first row holds Feb 25 .. Mar 2,
        // so the 5th cell of the second row is Mar 7.
        shadowOf(Looper.getMainLooper()).idle();
        View monthView = ((ViewGroup) calendarView.getChildAt(1)).getChildAt(0);
        events.clear();
        float cell = monthView.getWidth() / 7f;
        float rowHeight = monthView.getHeight() / 6f;
        tap(monthView, cell * 4.5f, rowHeight * 1.5f);
        assertEquals(Collections.singletonList("select 20240307 true"), events);
        assertEquals(7, calendarView.getSelectedCalendar().getDay());
        assertFalse(calendarView.getSelectedCalendar().hasScheme());
    }

    @Test
    public void calendarLayoutShrinksToTheWeekAndExpands() {
        Activity activity = activity();
        View root = android.view.LayoutInflater.from(activity).inflate(com.seldevex.app.R.layout.fra_base_recorder_expend, null);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        CalendarLayout layout = root.findViewById(com.seldevex.app.R.id.calendar_layout_course);
        CalendarView calendarView = root.findViewById(com.seldevex.app.R.id.calendar_view_course);
        float[] percent = {1f};
        boolean[] monthShown = {true};
        layout.setCalenderScrollListener(p -> percent[0] = p);
        calendarView.setOnViewChangeListener(isMonthView -> monthShown[0] = isMonthView);
        int fullHeight = calendarView.getHeight();
        assertTrue(layout.isExpand());

        layout.shrink(100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertFalse(layout.isExpand());
        assertEquals(-1f, percent[0], 0.001f);
        assertFalse(monthShown[0]);
        assertTrue(calendarView.getHeight() < fullHeight);

        layout.expand(100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(layout.isExpand());
        assertEquals(0f, percent[0], 0.001f);
        assertTrue(monthShown[0]);
        assertEquals(fullHeight, calendarView.getHeight());
    }

    @Test
    public void optionsPickerReportsLinkedOptions() throws Exception {
        Activity activity = activity();
        int[] picked = new int[3];
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            picked[0] = o1;
            picked[1] = o2;
            picked[2] = o3;
        }).setTitleText("选择").isDialog(true).build();
        picker.setPicker(Arrays.asList("省A", "省B"),
                Arrays.asList(Arrays.asList("市A1"), Arrays.asList("市B1", "市B2")),
                Arrays.asList(Arrays.asList(Arrays.asList("区A1a")),
                        Arrays.asList(Arrays.asList("区B1a"), Arrays.asList("区B2a", "区B2b"))));
        picker.show();
        assertTrue(picker.isShowing());
        List<NumberPicker> wheels = new ArrayList<>();
        List<View> buttons = new ArrayList<>();
        collect(picker.getDialogContainerLayout(), wheels, buttons);
        assertEquals(3, wheels.size());
        assertEquals(Collections.singletonList("市A1"), Arrays.asList(wheels.get(1).getDisplayedValues()));
        turn(wheels.get(0), 1);
        assertEquals(Arrays.asList("市B1", "市B2"), Arrays.asList(wheels.get(1).getDisplayedValues()));
        turn(wheels.get(1), 1);
        assertEquals(Arrays.asList("区B2a", "区B2b"), Arrays.asList(wheels.get(2).getDisplayedValues()));
        turn(wheels.get(2), 1);
        // the submit button is the last text of the title bar
        buttons.get(buttons.size() - 1).performClick();
        assertArrayEquals(new int[]{1, 1, 1}, picked);
        assertFalse(picker.isShowing());
    }

    /** Turns a wheel as a user would: sets the value and tells its listener. */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        int old = wheel.getValue();
        wheel.setValue(value);
        java.lang.reflect.Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        f.setAccessible(true);
        NumberPicker.OnValueChangeListener listener = (NumberPicker.OnValueChangeListener) f.get(wheel);
        if (listener != null) {
            listener.onValueChange(wheel, old, value);
        }
    }

    private static void collect(View view, List<NumberPicker> wheels, List<View> buttons) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, buttons);
            }
        } else if (view.hasOnClickListeners()) {
            buttons.add(view);
        }
    }

    @Test
    public void timePickerKeepsTheDateWithinItsRange() {
        Activity activity = activity();
        Date[] picked = new Date[1];
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.set(2024, java.util.Calendar.JANUARY, 15);
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.set(2024, java.util.Calendar.MARCH, 10);
        java.util.Calendar before = java.util.Calendar.getInstance();
        before.set(2023, java.util.Calendar.JUNE, 1);
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> picked[0] = date)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(start, end).setDate(before).isDialog(true).build();
        picker.show();
        List<NumberPicker> wheels = new ArrayList<>();
        List<View> buttons = new ArrayList<>();
        collect(picker.getDialogContainerLayout(), wheels, buttons);
        buttons.get(buttons.size() - 1).performClick();
        java.util.Calendar result = java.util.Calendar.getInstance();
        result.setTime(picked[0]);
        assertEquals(2024, result.get(java.util.Calendar.YEAR));
        assertEquals(java.util.Calendar.JANUARY, result.get(java.util.Calendar.MONTH));
        assertEquals(15, result.get(java.util.Calendar.DAY_OF_MONTH));
        // the year wheel offers 2024 only, the month wheel January to March
        assertEquals(Collections.singletonList("2024年"), Arrays.asList(wheels.get(0).getDisplayedValues()));
        assertEquals(Arrays.asList("1月", "2月", "3月"), Arrays.asList(wheels.get(1).getDisplayedValues()));
    }

    @Test
    public void pieChartReportsTheTappedSlice() {
        Activity activity = activity();
        PieChart chart = new PieChart(activity);
        List<PieEntry> entries = Arrays.asList(new PieEntry(30f, "30"), new PieEntry(10f, "10"));
        PieDataSet set = new PieDataSet(entries, "");
        set.setColors(Arrays.asList(Color.RED, Color.BLUE));
        chart.setData(new PieData(set));
        chart.setRotationAngle(0f);
        Object[] selected = new Object[1];
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                selected[0] = e.getData();
            }

            @Override
            public void onNothingSelected() {
                selected[0] = "none";
            }
        });
        layout(chart, 400, 400);
        // the first slice covers 0..270 degrees clockwise from 3 o'clock: straight below the centre
        tap(chart, 200, 300);
        assertEquals("30", selected[0]);
        // the second slice: straight above the centre
        tap(chart, 200, 100);
        assertEquals("10", selected[0]);
        tap(chart, 200, 100);
        assertEquals("none", selected[0]);
    }

    @Test
    public void uCropCropsToTheRatioAndMaxSize() throws Exception {
        Activity activity = activity();
        File in = new File(activity.getCacheDir(), "in.png");
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(in)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File outFile = new File(activity.getCacheDir(), "out.jpeg");
        Intent intent = UCrop.of(Uri.fromFile(in), Uri.fromFile(outFile)).withAspectRatio(1f, 1f)
                .withMaxResultSize(50, 50).withOptions(new UCrop.Options()).getIntent(activity);
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(Uri.fromFile(outFile), UCrop.getOutput(shadowOf(crop).getResultIntent()));
        Bitmap result;
        try (java.io.InputStream in2 = new java.io.FileInputStream(outFile)) {
            result = BitmapFactory.decodeStream(in2);
        }
        assertEquals(50, result.getWidth());
        assertEquals(50, result.getHeight());
    }

    @Test
    public void qrCodeEncodesTheText() {
        Bitmap code = RxQRCode.builder("https://example.com/a").backColor(Color.WHITE).codeColor(Color.BLACK)
                .codeSide(300).codeBorder(1).into(null);
        assertNotNull(code);
        assertEquals(300, code.getWidth());
        assertEquals(Color.WHITE, code.getPixel(0, 0));
        boolean hasDark = false;
        for (int x = 0; x < 300 && !hasDark; x += 3) {
            hasDark = code.getPixel(x, 150) == Color.BLACK;
        }
        assertTrue(hasDark);
    }

    /** An activity that uses the skin delegate, as AppBaseActivity does. */
    public static class SkinActivity extends androidx.appcompat.app.AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            android.widget.LinearLayout root = new android.widget.LinearLayout(this);
            setContentView(root);
            android.view.LayoutInflater.from(this).inflate(android.R.layout.simple_list_item_1, root, true);
        }

        @Override
        public androidx.appcompat.app.AppCompatDelegate getDelegate() {
            return androidx.appcompat.app.SkinAppCompatDelegateImpl.get(this, this);
        }
    }

    @Test
    public void skinDelegateInflatesThroughAppCompat() {
        skin.support.SkinCompatManager.withoutActivity(org.robolectric.RuntimeEnvironment.getApplication())
                .addInflater(new skin.support.app.SkinAppCompatViewInflater())
                .setSkinStatusBarColorEnable(true).setSkinWindowBackgroundEnable(true).loadSkin();
        SkinActivity activity = Robolectric.buildActivity(SkinActivity.class).setup().get();
        assertSame(activity.getDelegate(), activity.getDelegate());
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof androidx.appcompat.widget.AppCompatTextView);
    }

    @Test
    public void wheelKeepsItsCurrentItem() {
        Activity activity = activity();
        WheelView wheel = new WheelView(activity);
        List<Integer> hours = Arrays.asList(8, 9, 10, 11);
        wheel.setData(hours, 2);
        assertEquals(Integer.valueOf(10), wheel.getCurrentItem());
        int[] selected = {-1};
        wheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {
            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                selected[0] = position;
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {
            }
        });
        wheel.scrollTo(hours.indexOf(8));
        assertEquals(0, selected[0]);
        assertEquals(Integer.valueOf(8), wheel.getCurrentItem());
    }
}
