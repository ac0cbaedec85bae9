// Stand-in for enviews' ENDownloadView (moe.codeest.enviews; an animated loading indicator, not
// available here): the app only names this type in the video player layout, so a plain View.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
