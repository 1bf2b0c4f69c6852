package com.privotro.geradordaloteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Moves between the app's screens as Android would: each screen is built with the Intent that the previous one started. */
final class Telas {

    private Telas() {
    }

    /** Starts the manifest's launcher activity, as Android's launcher does. */
    static MainActivity iniciar() {
        // The launch Intent comes from the manifest, so this fails if MainActivity is no longer
        // the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.privotro.geradordaloteria");
        return seguir(launcher, MainActivity.class);
    }

    /** Builds the screen that {@code de} started last, which must be {@code tela}. */
    static <T extends Activity> T seguir(Activity de, Class<T> tela) {
        // getNextStartedActivity removes the Intent it returns, so each started screen can be
        // followed only once.
        return seguir(shadowOf(de).getNextStartedActivity(), tela);
    }

    /** Taps the button labelled {@code rotulo}. */
    static void tocar(Activity tela, String rotulo) {
        ArrayList<View> botoes = new ArrayList<View>();
        tela.getWindow().getDecorView().findViewsWithText(botoes, rotulo, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any text that contains the label, ignoring case. A label found
        // in two buttons fails here.
        assertEquals(rotulo, 1, botoes.size());
        botoes.get(0).performClick();
    }

    /** Taps a button of the dialog shown last. */
    static void tocarNoDialogo(int botao) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(botao).performClick();
        // Runs the work queued on the main looper, so the dialog's effects have happened before
        // the next assertion.
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> T seguir(Intent intent, Class<T> tela) {
        assertEquals(tela.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(tela, intent).setup().get();
        // setup() does not build the options menu, so the menu is created here and must return
        // true.
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
        return activity;
    }
}
