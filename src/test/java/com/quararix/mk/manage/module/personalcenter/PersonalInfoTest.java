/*
 * Drives the personal-information screen for a signed-in account and checks the rows its list
 * shows for that account's record, the photo previews its rows open, and what the screen hides
 * when loading fails. open signs in and starts the screen, and list waits until the recycler is
 * visible. rows turns every adapter position into a short string, so a whole screen can be
 * compared against one expected list. tap finds a row in that rendering by its title and clicks
 * the matching laid-out view.
 */
package com.quararix.mk.manage.module.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quararix.mk.manage.AppTestCase;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.login.ui.InfoVerifyActivity;
import com.quararix.mk.manage.module.personalcenter.ui.BigImagePagerActivity;
import com.quararix.mk.manage.module.personalcenter.ui.PersonalInfomationActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PersonalInfoTest extends AppTestCase {

    /**
     * Signs in before starting the activity, so the screen's load runs with that account's
     * session.
     */
    private PersonalInfomationActivity open(String phone) {
        signIn(phone);
        return start(PersonalInfomationActivity.class);
    }

    private RecyclerView list(Activity info) {
        // The recycler stays INVISIBLE when the load fails, as the failure test asserts, so
        // waiting for VISIBLE means the list was filled.
        waitUntil(() -> info.findViewById(R.id.recyclerview).getVisibility() == View.VISIBLE);
        return info.findViewById(R.id.recyclerview);
    }

    /**
     * Every row as its binder draws it: "*" for the required mark, "title=value", ">" for the
     * arrow of a photo row; "# title" for a section title, "-" for a divider.
     */
    private static List<String> rows(RecyclerView list) {
        // A fresh holder is created and bound for every position instead of reading on-screen
        // children, so rows scrolled out of view are rendered too.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The holder is made with the recycler as parent but never attached to it; only its
            // bound views are read.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            TextView title = row.findViewById(R.id.tv_title);
            TextView section = row.findViewById(R.id.tv_infotitle);
            // A view with tv_title is a data row; otherwise tv_infotitle marks a section title,
            // and a view with neither is a divider. Example: a required photo row with a visible
            // arrow renders as "*" + title + "=" + content + ">".
            if (title != null) {
                // The title's left compound drawable is taken as the required mark.
                rows.add((title.getCompoundDrawables()[0] != null ? "*" : "") + title.getText() + "="
                        + ((TextView) row.findViewById(R.id.tv_content)).getText()
                        + (row.findViewById(R.id.iv_arrow).getVisibility() == View.VISIBLE ? ">" : ""));
            } else {
                rows.add(section != null ? "# " + section.getText() : "-");
            }
        }
        return rows;
    }

    /** Taps the row with this title. */
    private void tap(Activity info, RecyclerView list, String title) {
        // Matching happens after the "*" is dropped, so callers give the bare title. The "="
        // suffix keeps a short title such as 紧急联系人 from matching the longer 紧急联系人电话.
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).replace("*", "").startsWith(title + "=")) {
                // Scrolling comes first because findViewHolderForAdapterPosition gives null for a
                // position that is not laid out.
                list.scrollToPosition(i);
                idle();
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                idle();
                return;
            }
        }
        // The test fails here when no row carries that title.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void verifiedRenterSeesRecordAndPreviewsPhotos() {
        PersonalInfomationActivity info = open("13800000001");
        assertEquals("个人资料", ((TextView) info.findViewById(R.id.common_tv_tool_bar_title)).getText().toString());
        RecyclerView list = list(info);
        // Every row, in order, including dividers and section titles; only the photo rows end in
        // ">" because only their arrow is visible.
        assertEquals(Arrays.asList("*所属城市=杭州市", "-",
                "# 身份信息", "*姓名=张三", "*性别=男", "*民族=汉", "*身份证号码=330102199001011234",
                "*住址=杭州市上城区解放路1号", "*通信地址=杭州市西湖区文三路2号",
                "紧急联系人=李四", "紧急联系人电话=13900000001", "紧急联系人地址=杭州市拱墅区湖墅南路3号", "户口登记机关=浙江杭州",
                "*身份证正面照=检测通过>", "*身份证反面照=检测通过>", "人租合影=检测通过>", "-",
                "# 驾驶信息", "*驾驶证档案编号=330102199001011234", "*驾照类型=C1", "*初次领证日期=2012-05-01",
                "*驾驶证有效期=2018-05-01 至 2028-05-01", "*驾驶证正面照=检测通过>", "*驾驶证反面照=检测通过>", "-",
                "-"), rows(list));

        // Each pair is a photo row's title and the file name its preview URL must end with.
        String[][] photos = {{"身份证正面照", "seed_idcard_front.png"}, {"身份证反面照", "seed_idcard_back.png"},
                {"人租合影", "seed_renter.png"}, {"驾驶证正面照", "seed_license_front.png"},
                {"驾驶证反面照", "seed_license_back.png"}};
        for (String[] photo : photos) {
            tap(info, list, photo[0]);
            Activity preview = next(info);
            assertEquals(BigImagePagerActivity.class, preview.getClass());
            // The URL is built from the stub server's base URL, then "storage/file/", then the
            // file name.
            assertEquals(server.baseUrl() + "storage/file/" + photo[1], preview.getIntent().getStringExtra(BigImagePagerActivity.IMG_URL));
            assertEquals(photo[0], ((TextView) preview.findViewById(R.id.common_tv_tool_bar_title)).getText().toString());
            assertEquals(photo[0] + "认证通过", ((TextView) preview.findViewById(R.id.tv_pinimg)).getText().toString());
            ImageView image = preview.findViewById(R.id.img_pinimg);
            // Each preview must actually set its image before the loop taps the next photo row.
            waitUntil(() -> image.getDrawable() != null);
        }

        // The update button leads to the verification screen; only the launched intent is checked,
        // not a started activity.
        click(info, R.id.btn_update);
        assertEquals(InfoVerifyActivity.class.getName(), nextScreen(info).getComponent().getClassName());
    }

    @Test
    public void rowsFollowWhatTheRecordHolds() {
        PersonalInfomationActivity info = open("13800000051");
        RecyclerView list = list(info);
        // No gender, emergency contact, census or group photo; one photo and the licence validity
        // missing; the online-car block filled.
        assertEquals(Arrays.asList("*所属城市=上海市", "-",
                "# 身份信息", "*姓名=王五", "*民族=汉", "*身份证号码=310101199202023456",
                "*住址=上海市黄浦区南京东路5号", "*通信地址=上海市徐汇区漕溪北路6号",
                "*身份证正面照=检测通过>", "*身份证反面照=", "-",
                "# 驾驶信息", "*驾驶证档案编号=310101199202023456", "*驾照类型=C2", "*初次领证日期=2015-03-01",
                "*驾驶证有效期=", "*驾驶证正面照=检测通过>", "*驾驶证反面照=检测通过>", "-",
                "# 网约车资格证信息", "网约车资格证号=WY310101", "网约车资格证初次领取日期=2020-06-01",
                "资格证发证日期=2023-06-01", "资格证有效期=2023-06-01 至 2029-06-01", "-"), rows(list));
        // The back photo row has an empty value and no arrow, and tapping it launches nothing.
        tap(info, list, "身份证反面照");
        assertNull(nextScreen(info));
    }

    @Test
    public void failedLoadShowsMessageAndHidesTipAndBottomBar() {
        PersonalInfomationActivity info = open("13800000004");
        // The toast is awaited first, so the three hidden views are checked after the failed load
        // has been handled.
        waitUntil(() -> "未提交认证资料".equals(toast()));
        assertEquals(View.GONE, info.findViewById(R.id.tv_tip).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.INVISIBLE, info.findViewById(R.id.recyclerview).getVisibility());
    }
}
