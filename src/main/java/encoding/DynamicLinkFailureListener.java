package encoding;

import com.google.android.gms.tasks.OnFailureListener;

/** A deep-link lookup that fails leaves the login screen as it is. */
public final class DynamicLinkFailureListener implements OnFailureListener {

    @Override
    public void onFailure(Exception e) {
    }
}
