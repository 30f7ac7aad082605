package cn.com.cynerex.databinding;

import android.content.Context;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.com.cynerex.DataBinderMapperImpl;
import cn.com.cynerex.R;

import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Each data-binding layout inflates through DataBindingUtil, and every view its binding names is bound. */
    @Test
    public void everyBindingLayoutBindsItsViews() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The login screens hold Facebook's LoginButton, which needs the SDK started (the app's
        // manifest is to start it through Facebook's init provider).
        FacebookSdk.setApplicationId("0");
        FacebookSdk.sdkInitialize(context);
        DataBinderMapper mapper = new DataBinderMapperImpl();
        int layouts = 0;
        for (Field layout : R.layout.class.getFields()) {
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != 0) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(context), false);
                assertBound(layout.getName(), binding);
                layouts++;
            }
        }
        assertEquals(73, layouts);
    }

    /** The casts in the binding's constructor check each view's type; here each must be present. */
    private static void assertBound(String path, ViewDataBinding binding) throws IllegalAccessException {
        for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
            if (Modifier.isPublic(field.getModifiers())) {
                Object view = field.get(binding);
                assertNotNull(path + "." + field.getName(), view);
                if (view instanceof ViewDataBinding) {
                    assertBound(path + "." + field.getName(), (ViewDataBinding) view);
                }
            }
        }
    }
}
