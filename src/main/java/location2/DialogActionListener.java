package location2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import checks.Checks;
import strings.StringDecoder;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int actionType;
    public final Activity activity;

    public DialogActionListener(int type, Activity activity) {
        this.actionType = type;
        this.activity = activity;
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which The button that was clicked (e.g. BUTTON1, BUTTON2) or the position of the item
     * clicked.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (actionType) {
            case 0:
                Activity host = activity;
                int seed = StringDecoder.seed();
                Checks.requireNonNull(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decodeAlt("", 12) : "", -81), host);
                int seed2;
                Intent intent = new Intent(StringDecoder.decode((seed2 = StringDecoder.seed()) * 4 % seed2 == 0
                        ? ""
                        : StringDecoder.decodeAlt("", 106), -30));
                if (Integer.parseInt("0") != 0) {
                    intent = null;
                } else {
                    intent.addFlags(268435456);
                }
                host.startActivity(intent);
                break;
            default:
                int altSeed;
                int altSeed2;
                activity.startActivity(new Intent(StringDecoder.decodeAlt((altSeed = StringDecoder.altSeed()) * 5 % altSeed == 0
                        ? ""
                        : StringDecoder.decodeAlt("", 60), 375),
                        Uri.parse(StringDecoder.decodeAlt((altSeed2 = StringDecoder.altSeed()) * 2 % altSeed2 != 0 ? StringDecoder.decode("", 88)
                        : "", -20))));
        }
    }
}
