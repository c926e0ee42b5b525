/*
 * Handles calculator key taps in MainActivity, choosing what to do from the integer action fixed
 * at construction. Digits and operators go through appendInput; the calculate, backspace, sign,
 * recall, clear and parenthesis actions edit mainActivity.expression directly and then call
 * updateResult followed by refreshDisplay. The calculate action (0) first checks whether the typed
 * expression matches a stored PIN. On a match it clears the input, increments a persisted trigger
 * counter and opens the matching screen instead of evaluating. Other actions open the share
 * chooser, themes, settings or the purchase flow, and every piece of shared state lives in the
 * activity fields the listener reads and writes.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.dialog.ProfileProviderWrapper;
import evaluation.ExpressionNode;
import models.Module;
import expression.ExpressionParser;
import app.recording.TextUtils;
import app.ui.ActionHandler;
import app.ui2.TriggerCounter;
import obvevio.apps.calculatoractions.CalculatorThemesActivity;
import obvevio.apps.calculatoractions.MainActivity;
import obvevio.apps.calculatoractions.ModulesActivity;
import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.SettingsActivity;

import java.util.LinkedList;

public final class CalculatorButtonListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick. Values 0 to 24 have their own cases, and any other
     * value falls to the parenthesis-insertion default.
     */
    public final int action;
    public final MainActivity activity;

    public CalculatorButtonListener(MainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        int i = action;

        MainActivity mainActivity = activity;

        switch (i) {
            case 0:

                // Looks up the typed expression in settingsStore. The result is treated below
                // either as the literal "hidden_tools" or as the name of a module, and a null
                // result means no match.
                String hiddenToolMode = mainActivity.settingsStore.findByPin(mainActivity.expression);

                // The PIN path is only taken while previousExpression is empty, which excludes the
                // state right after a successful calculation has stored its input there.
                if (hiddenToolMode!=null && mainActivity.previousExpression.isEmpty()) {

                    if (hiddenToolMode.equals("hidden_tools")) {
                        // The expression is cleared before the other screen opens, so the typed
                        // PIN is no longer shown when the user comes back.
                        mainActivity.expression = "";
                        mainActivity.updateResult();
                        mainActivity.refreshDisplay();
                        TriggerCounter counter = TriggerCounter.getInstance(mainActivity);
                        SharedPreferences sharedPreferences = (SharedPreferences) counter.prefs;
                        // Reads the stored count with a default of 0 and writes back one more
                        // through the counter's editor. apply updates the in-memory value at once
                        // and persists it asynchronously.
                        long value = sharedPreferences.getLong("trigger_count", 0);
                        SharedPreferences.Editor edit = (SharedPreferences.Editor) counter.editor;
                        edit.putLong("trigger_count", value + 1);
                        edit.apply();
                        mainActivity.startActivity(new Intent(mainActivity, ModulesActivity.class));

                        return;
                    }

                    else {
                        // Walks the module list held by delegatingHolder and opens the first
                        // module whose name equals the lookup result. If none matches, control
                        // falls through to ordinary calculation.
                        for (Object item : (LinkedList) mainActivity.delegatingHolder.delegate) {
                            Module entry = (Module) item;
                            if (entry.name.equals(hiddenToolMode)) {
                                mainActivity.expression = "";
                                mainActivity.updateResult();
                                mainActivity.refreshDisplay();
                                TriggerCounter counter = TriggerCounter.getInstance(mainActivity);
                                SharedPreferences sharedPreferences = (SharedPreferences) counter.prefs;
                                long value = sharedPreferences.getLong("trigger_count", 0);
                                SharedPreferences.Editor edit = (SharedPreferences.Editor) counter.editor;
                                edit.putLong("trigger_count", value + 1);
                                edit.apply();
                                mainActivity.startActivity(new Intent(mainActivity, entry.activityClass));

                                return;
                            }
                        }
                    }

                }

                // -------------- Calculate --------------------------

                if (!mainActivity.containsOperator(0) || (mainActivity.expression.startsWith("-") && !mainActivity.containsOperator(1))) {
                    // Nothing is computed when containsOperator(0) is false, or when the
                    // expression starts with "-" and containsOperator(1) is false, so a negated
                    // number such as "-5" is left as it is.
                    return;
                }

                try {
                    // The untouched text is kept so it can become previousExpression once
                    // evaluation succeeds.
                    String str = mainActivity.expression;

                    // The display symbols from string resources are mapped to ASCII +, -, *, / and
                    // %, then the string is passed through expandPercentages, and its output is
                    // what the parser receives.
                    String noPercentExpression = MainActivity.expandPercentages(mainActivity.expression.replace(mainActivity.getString(R.string.symbol_add), "+").replace(mainActivity.getString(R.string.symbol_subtract), "-")
                            .replace(mainActivity.getString(R.string.symbol_multiply), "*").replace(mainActivity.getString(R.string.symbol_divide), "/").replace(mainActivity.getString(R.string.symbol_percentage), "%"));

                    ExpressionNode result = new ExpressionParser(noPercentExpression).parse();

                    // The evaluated value, formatted by numberFormat, replaces the expression, so
                    // the next key continues from the result.
                    mainActivity.expression = mainActivity.numberFormat.format(result.evaluate());

                    mainActivity.previousExpression = str;
                    // Marks the expression as a finished result. Backspace resets this flag to
                    // false.
                    mainActivity.clearOnInput = true;

                    mainActivity.updateResult();

                } catch (Exception e) {

                    // Any parse or evaluation exception leaves expression unchanged. It only
                    // replaces the result text with an error marker and shows a short toast.
                    mainActivity.resultText = "= " + mainActivity.getString(R.string.error);

                    Toast.makeText(mainActivity, mainActivity.getString(R.string.invalid_expression), Toast.LENGTH_SHORT).show();
                }
                // Runs after both success and failure, so the display reflects whichever fields
                // were changed.
                mainActivity.refreshDisplay();

                break;

            case 1:
                mainActivity.appendInput(mainActivity.getString(R.string.digit_0), true);
                break;
            case 2:
                // Backspace discards any recallable previous expression and removes the last
                // character. On an empty expression only the flag and display are refreshed.
                mainActivity.previousExpression = "";

                if (!mainActivity.expression.isEmpty()) {
                    mainActivity.expression = mainActivity.expression.substring(0, mainActivity.expression.length() - 1);
                }
                
                mainActivity.clearOnInput = false;
                mainActivity.updateResult();
                mainActivity.refreshDisplay();
                break;
            case 3:

                // Until a "hidden_tools" entry exists in settingsStore preferences, the sign key
                // opens the PIN setup dialog instead of toggling the sign.
                if (mainActivity.settingsStore.preferences.contains("hidden_tools")) {
                    if (!mainActivity.expression.isEmpty()) {
                        // Toggles a single leading minus on the whole text. For example, "12+3"
                        // becomes "-12+3" and then back to "12+3".
                        if (mainActivity.expression.startsWith("-")) {
                            mainActivity.expression = mainActivity.expression.substring(1);
                        } else {
                            mainActivity.expression = "-" + mainActivity.expression;
                        }
                    }

                    mainActivity.updateResult();
                    mainActivity.refreshDisplay();
                } else {
                    ProfileProviderWrapper wrapper = new ProfileProviderWrapper(mainActivity, mainActivity.getString(R.string.hidden_tools), mainActivity.getString(R.string.set_main_pin_hint), R.drawable.ic_pin);
                    // ActionHandler with code 17 is attached as the dialog's store and receives
                    // what the user enters.
                    wrapper.store = new ActionHandler(17, mainActivity, wrapper);
                    wrapper.show();
                }

                break;
            case 4:
                // Restores the input saved by the last successful calculation once. Clearing
                // previousExpression makes a second press do nothing.
                if (!mainActivity.previousExpression.isEmpty()) {
                    mainActivity.expression = mainActivity.previousExpression;
                    mainActivity.previousExpression = "";
                    mainActivity.updateResult();
                    mainActivity.refreshDisplay();
                }
                break;
            case 5:
                int i2 = mainActivity.DEFAULT_ZERO;
                mainActivity.getClass();
                // If building or starting the share chooser throws, a VIEW intent for this
                // package's store page is started instead.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.SUBJECT", mainActivity.getString(R.string.app_share_title));
                    intent.putExtra("android.intent.extra.TEXT", mainActivity.getString(R.string.app_share_description));
                    intent.setType("text/plain");
                    mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(R.string.app_share_picker_text)));
                    return;
                } catch (Exception e) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=" + mainActivity.getPackageName()));
                    mainActivity.startActivity(intent2);
                    return;
                }
            case 6:
                int i3 = mainActivity.DEFAULT_ZERO;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, CalculatorThemesActivity.class));
                return;
            case 7:
                int i5 = mainActivity.DEFAULT_ZERO;
                mainActivity.getClass();
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                return;
            case 8:
                mainActivity.appendInput(mainActivity.getString(R.string.digit_9), true);

                return;
            case 9:

                // The purchase flow starts only when purchaseManager reports no purchase, so taps
                // after buying do nothing.
                if (!mainActivity.purchaseManager.isPurchased()) {
                    mainActivity.purchaseManager.startPurchase(mainActivity);
                }

                break;
            case 10:
                mainActivity.appendInput(mainActivity.getString(R.string.digit_1), true);

                break;
            case 11:
                mainActivity.appendInput(mainActivity.getString(R.string.digit_2), true);

                break;
            case 12:
                mainActivity.appendInput(mainActivity.getString(R.string.digit_3), true);

                return;
            case 13:
                mainActivity.appendInput(mainActivity.getString(R.string.digit_4), true);

                break;
            case 14:

                mainActivity.appendInput(mainActivity.getString(R.string.digit_5), true);

                break;
            case 15:
                mainActivity.appendInput(mainActivity.getString(R.string.digit_6), true);

                break;
            case 16:
                mainActivity.appendInput(mainActivity.getString(R.string.digit_7), true);

                break;
            case 17:
                mainActivity.appendInput(mainActivity.getString(R.string.digit_8), true);

                break;
            case 18:
                mainActivity.appendInput(mainActivity.getString(R.string.symbol_dot), true);

                break;
            case 19:
                mainActivity.appendInput(mainActivity.getString(R.string.symbol_add), false);

                break;
            case 20:
                mainActivity.appendInput(mainActivity.getString(R.string.symbol_subtract), false);


                break;
            case 21:
                mainActivity.appendInput(mainActivity.getString(R.string.symbol_multiply), false);

                return;
            case 22:


                mainActivity.appendInput(mainActivity.getString(R.string.symbol_divide), false);

                break;
            case 23:

                mainActivity.appendInput(mainActivity.getString(R.string.symbol_percentage), false);

                break;
            case 24:

                // Clears previousExpression, expression and resultText together before refreshing.
                int i4 = mainActivity.DEFAULT_ZERO;
                mainActivity.previousExpression = "";
                mainActivity.expression = "";
                mainActivity.resultText = "";
                mainActivity.updateResult();
                mainActivity.refreshDisplay();

                break;
            default:
                // The default action inserts a parenthesis, choosing "(" or ")" from the last
                // character and the bracket balance.
                int length = mainActivity.expression.length();

                if (length - 1 >= 0) {

                    char charAt = mainActivity.expression.charAt(length - 1);

                    // After any character other than a digit, a dot or a bracket, a new group is
                    // opened. For example, "5+" becomes "5+(".
                    if (charAt != '0' && charAt != '1' && charAt != '2' && charAt != '3' && charAt != '4' &&
                            charAt != '5' && charAt != '6' && charAt != '7' && charAt != '8' &&
                            charAt != '9' && charAt != '.' && charAt != '(' && charAt != ')') {

                        mainActivity.expression = TextUtils.concat(new StringBuilder(), mainActivity.expression, "(");

                    } else {
                        // Close a parenthesis only if there are unmatched opening ones
                        char[] charArr = mainActivity.expression.toCharArray();
                        int length2 = charArr.length;

                        // Counts every bracket in the text. For example, "(2+(3" gives 2 open and
                        // 0 closed, so ")" is appended.
                        int openParentheses = 0;
                        int closedParentheses = 0;

                        int index = 0;
                        while (index < length2) {
                            char charAt2 = charArr[index];

                            if (charAt2 == '(') {

                                openParentheses++;

                            } else if (charAt2 == ')') {

                                closedParentheses++;
                            }
                            index++;
                        }

                        if (openParentheses > closedParentheses) {
                            mainActivity.expression = TextUtils.concat(new StringBuilder(), mainActivity.expression, ")");
                        } else {
                            // A balanced or over-closed expression still gets "(". For example,
                            // "(2)3" has 1 open and 1 closed, so it becomes "(2)3(".
                            mainActivity.expression = TextUtils.concat(new StringBuilder(), mainActivity.expression, "(");
                        }


                    }
                }
                else {
                    // An empty expression always starts with an opening bracket.
                    mainActivity.expression = TextUtils.concat(new StringBuilder(), mainActivity.expression, "(");
                }

                mainActivity.updateResult();
                mainActivity.refreshDisplay();

                break;
        }




    }
}
