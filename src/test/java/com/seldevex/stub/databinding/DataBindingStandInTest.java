package com.seldevex.stub.databinding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldevex.app.DataBinderMapperImpl;
import com.seldevex.app.R;
import com.seldevex.app.databinding.ItemImpeachRemarkOptionTimeBinding;
import com.seldevex.app.model.data.CRImpeachRemarkData;
import com.seldevex.app.other.util.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The data-binding runtime stand-in binds the app's layouts: every layout the app's mapper knows
 * inflates into its binding, and a watched observable field rebinds its view on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingStandInTest {
    private Context context;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        inflater = LayoutInflater.from(context);
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failed = new ArrayList<>();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != layoutId) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                binding.executePendingBindings();
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
                bound++;
            } catch (Throwable t) {
                failed.add(field.getName() + ": " + t);
            }
        }
        assertEquals(failed.toString(), 0, failed.size());
        assertEquals(166, bound);
    }

    @Test
    public void watchedFieldRebindsItsView() {
        ItemImpeachRemarkOptionTimeBinding binding = ItemImpeachRemarkOptionTimeBinding.inflate(inflater);
        CRImpeachRemarkData data = new CRImpeachRemarkData();
        binding.setData(data);
        binding.executePendingBindings();
        assertEquals("", binding.tvSelectTimeStart.getText().toString());

        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, 2, 9, 30);
        data.getBeginDate().set(calendar.getTime());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09:30", binding.tvSelectTimeStart.getText().toString());

        // after unbind (a recycled row) the next bind watches the field again
        binding.unbind();
        binding.setData(data);
        binding.executePendingBindings();
        calendar.set(2026, Calendar.MARCH, 2, 11, 0);
        data.getEndDate().set(calendar.getTime());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11:00", binding.tvSelectTimeEnd.getText().toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void plainViewIsNoBindingLayout() {
        DataBindingUtil.bind(new View(context));
    }
}
