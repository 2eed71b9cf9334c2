/*
 * Supplies the balance widget's RemoteViews factory: onGetViewFactory checks the incoming intent
 * and the application context with Checks, then passes that context and the injected
 * NumberFormatter to a new BalanceWidgetFactory. The numberFormatter field has to be set before
 * the system asks for a factory, or the call throws instead of returning.
 */
package com.lanteza.features.fastbalance.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import app.main.NumberFormatter;

import app.widget.fastbalance.BalanceWidgetFactory;

import app.widget.fastbalance.InjectableWidgetService;


import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;

public final class FastBalanceWidgetService extends InjectableWidgetService {

    /**
     * Set from outside after construction; onGetViewFactory reads it on each call and throws while
     * it is still null.
     */
    public NumberFormatter numberFormatter;

    public FastBalanceWidgetService() {
    }

    @Override
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        int seed = StringDecoder.seed();
        Checks.checkIntent(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.encode("", 24), 10), intent);
        Context context = this.getApplicationContext();
        int contextSeed = StringDecoder.seed();
        Checks.checkContext(StringDecoder.decode(contextSeed * 3 % contextSeed == 0 ? "" : StringDecoder.decode("", 47), 4), context);
        NumberFormatter formatter = this.numberFormatter;
        if (formatter == null) {
            // parseInt of "0" is always 0, so the else branch runs and the decode key is 265;
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached.
            int check = Integer.parseInt("0");
            int messageSeed = 1;
            int key;
            if (check != 0) {
                key = 5;
            } else {
                key = 265;
                messageSeed = StringDecoder.seed();
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(messageSeed * 4 % messageSeed == 0 ? "" : StringDecoder.encode("", 44), key));
            throw null;
        } else {
            return new BalanceWidgetFactory(context, formatter);
        }
    }
}
