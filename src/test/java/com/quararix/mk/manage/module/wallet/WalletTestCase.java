package com.quararix.mk.manage.module.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quararix.mk.manage.AppTestCase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Wallet screens for u1, the renter with a balance, and what they show. */
abstract class WalletTestCase extends AppTestCase {

    /** A screen the test covers and uncovers itself (pause, resume), as the system does. */
    protected <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        started.add(controller);
        controller.setup();
        idle();
        return controller;
    }

    /** Leaves u1's account of this channel bound (and the default one), as a finished sign-in does. */
    protected void bound(String payChannel, boolean isDefault) {
        for (JsonElement e : server.find("wallets", "userId", "u1").getAsJsonArray("channels")) {
            JsonObject channel = e.getAsJsonObject();
            if (channel.get("payChannel").getAsString().equals(payChannel)) {
                channel.addProperty("hasBind", 1);
                channel.addProperty("username", "138****0001");
            }
            if (isDefault) {
                channel.addProperty("defaultPayChannel", channel.get("payChannel").getAsString().equals(payChannel) ? 1 : 0);
            }
        }
    }

    /** The row at this position of a list, scrolled into view. */
    protected View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
