/*
 * Covers the main activity's frame: switching tabs from the bottom bar with back handling, a saved
 * login the backend no longer accepts, the online status posted after three minutes, and the
 * new-feature route. Tests set backend state or log in through main(). They then check the pager,
 * whether the activity is finishing, the activity returned by next(), or backend rows.
 */
package com.garrotix.doctor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.garrotix.doctor.AppUser;
import com.garrotix.doctor.R;
import com.garrotix.doctor.business.login.page.LoginActivity;
import com.garrotix.doctor.business.main.page.MainActivity;
import com.garrotix.doctor.business.main.page.NewFunActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class MainScreenTest extends MainScreens {

    @Test
    public void theBottomBarSwitchesTabsAndBackGoesHomeFirst() {
        MainActivity main = main();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        int[] buttons = {R.id.btn_home, R.id.btn_my_consulting_room, R.id.btn_my_message, R.id.btn_personal_center};
        // The order 1, 3, 2, 0 reaches each tab from a non-adjacent one and ends on home. After
        // each tap, only the tapped button may be selected.
        for (int page : new int[]{1, 3, 2, 0}) {
            tap(main.findViewById(buttons[page]));
            assertEquals(page, pager.getCurrentItem());
            for (int button = 0; button < buttons.length; button++) {
                assertEquals(button == page, main.findViewById(buttons[button]).isSelected());
            }
        }

        // Back from another tab returns to home without finishing. Only a second back, on home,
        // finishes the activity.
        tap(main.findViewById(R.id.btn_personal_center));
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.btn_home).isSelected());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLoginTheServerNoLongerKnowsLeadsBackToLogIn() {
        main();
        // With the tokens cleared, the relaunched activity's token check fails. It finishes, opens
        // LoginActivity and logs the user out.
        backend.tokens.clear();
        Activity restarted = launch(MainActivity.class);
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        assertTrue(restarted.isFinishing());
        assertFalse(AppUser.getInstance().isLogin());
    }

    @Test
    public void threeMinutesAfterTheStartTheOnlineStatusIsPosted() {
        JSONObject doctor = backend.store.find("doctors", "userId", 1);
        doctor.put("isOnline", "1");
        // With every doctorClasses row deleted, the doctor has no shift. The post three minutes
        // after start turns isOnline from "1" to "0" on the row read back below.
        backend.store.table("doctorClasses");
        backend.store.delete("doctorClasses", shift -> true);
        main();
        // Advancing virtual time runs the delayed post without a real three-minute wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        waitUntil(() -> "0".equals(doctor.getString("isOnline")));
    }

    @Test
    public void theNewFeaturePageShowsItsNotice() {
        main();
        // The ARouter path opens NewFunActivity, which next() returns.
        ARouter.getInstance().build("/new_fun/index").navigation();
        Activity page = next();
        assertTrue(page instanceof NewFunActivity);
        List<String> texts = texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("温馨提示") && texts.contains("功能开发中，敬请期待"));
    }
}
