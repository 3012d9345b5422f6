// Stand-in for the mimo SDK's feed video view: a plain frame (no video player) that keeps its listener; a click on it is passed to the listener.
package com.miui.zeus.mimo.sdk.video.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

public class FeedVideoView extends FrameLayout {
    public interface f {
        void onVideoStart();

        void a();

        void onVideoPause();

        void onVideoResume();

        void a(View view);
    }

    public f listener;

    public FeedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The whole video is the ad's picture area.
        setTag(ClickAreaType.TYPE_PICTURE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(v);
                }
            }
        });
    }

    public void setVideoMute(boolean mute) {
    }

    public void a(BaseAdInfo adInfo) {
    }

    public void setInteractionListener(f listener) {
        this.listener = listener;
    }
}
