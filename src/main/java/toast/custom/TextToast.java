package toast.custom;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast whose view is set by the app; setText writes into that view's message TextView (the view
 * itself, or its child with id android.R.id.message).
 */
public class TextToast extends Toast {
  private TextView messageView;

  public TextToast(Application application) {
    super(application);
  }

  @Override
  public void setView(View view) {
    super.setView(view);
    if (view == null) {
      messageView = null;
    } else if (view instanceof TextView) {
      messageView = (TextView) view;
    } else if (view.findViewById(android.R.id.message) instanceof TextView) {
      messageView = view.findViewById(android.R.id.message);
    } else {
      throw new IllegalArgumentException("The view must be a TextView or contain one with id android.R.id.message");
    }
  }

  @Override
  public void setText(CharSequence s) {
    if (messageView == null) {
      throw new IllegalStateException("The toast has no message view; call setView first");
    }
    messageView.setText(s);
  }
}
