// Stand-in for enviews' ENPlayView (moe.codeest.enviews; an animated play/pause button, not
// available here): the app only names this type in the video player layout, so a plain View.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
