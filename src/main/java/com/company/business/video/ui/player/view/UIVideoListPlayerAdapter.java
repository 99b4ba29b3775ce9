/*
 * Feeds a RecyclerView of full-screen video rows from a list of VideoSourceData. Each row's
 * author, title, counters and cover image are bound through the nested holder, and its button taps
 * are routed to an OnVideoItemListener or to UIVideoAgent. The adapter owns the list:
 * setNewVideoData replaces it with a full refresh, addMoreVideoData appends and notifies only the
 * new range, and getVideoData returns the live list itself rather than a copy. Follow, like and
 * collect taps first run RouteClientAgent's certification check and stop if it returns true;
 * message and share go to the listener without that check. The holder also exposes its container,
 * cover and play views and onPageRelease, so outside code can place a player and restore the
 * cover.
 */
package com.company.business.video.ui.player.view;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.common.utils.image.ImageLoaderOptions;
import com.company.business.video.R;
import com.company.business.video.api.UIVideoAgent;
import com.company.business.video.api.VideoSourceData;
import com.company.common.retrofit.api.RouteClientAgent;

import java.util.ArrayList;
import java.util.List;

public class UIVideoListPlayerAdapter extends RecyclerView.Adapter<UIVideoListPlayerAdapter.VideoPlayerHolder> {

    public static final String TAG = UIVideoListPlayerAdapter.class.getSimpleName();
    /**
     * Display width and height in pixels, read once in the constructor; a later rotation does not
     * refresh them.
     */
    private Point mScreenPoint = new Point();
    /**
     * Created here and never reassigned, so both setters mutate this one list in place and any
     * reference taken from getVideoData sees their changes.
     */
    private List<VideoSourceData> mData = new ArrayList<VideoSourceData>();
    private OnVideoItemListener mVideoItemListener;
    /**
     * Used for the certification checks in the click handlers and for image loading in the holder.
     */
    private Context mContext;

    public UIVideoListPlayerAdapter(Context context) {
        this.mContext = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        mScreenPoint.x = metrics.widthPixels;
        mScreenPoint.y = metrics.heightPixels;
    }

    public void setVideoItemListener(OnVideoItemListener listener) {
        this.mVideoItemListener = listener;
    }

    public OnVideoItemListener getVideoItemListener() {
        return mVideoItemListener;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public VideoPlayerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row's XML layout params
        // apply, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_list_player, viewGroup, false);
        return new VideoPlayerHolder(this, view);
    }

    @Override
    public void onBindViewHolder(final VideoPlayerHolder holder, final int position) {
        // The bound item fills the views; most click handlers instead re-read mData at the
        // captured position when the tap happens.
        final VideoSourceData item = mData.get(position);

        holder.setVideoData(mContext, item);

        // Listeners are replaced on every bind, so a recycled holder never keeps handlers that
        // point at its previous item.
        holder.ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from the certification check means the tap is consumed and nothing
                // is sent to the listener.
                if (RouteClientAgent.getInstance().showCertification(mContext, 0)) return;

                // Only an unfollowed item passes, so this icon can request a follow but never an
                // unfollow; while the list is unchanged since binding, video is the same object
                // and the state passed is true.
                if (!item.isFocus() && mVideoItemListener != null) {
                    VideoSourceData video = mData.get(position);
                    mVideoItemListener.onClickFocus(position, String.valueOf(video.getId()), video.getStuId(), !video.isFocus());
                }
            }
        });
        holder.btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RouteClientAgent.getInstance().showCertification(mContext, 0)) return;

                if (mVideoItemListener != null) {
                    VideoSourceData video = mData.get(position);
                    // The requested state is the inverse of the current flag, e.g. isLiked true
                    // sends false. Nothing in this adapter updates the like view afterwards, so
                    // the listener must call setLike or rebind.
                    mVideoItemListener.onClickLike(position, String.valueOf(video.getId()), video.getStuId(), !video.isLiked());
                }
            }
        });
        holder.btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoItemListener != null) {
                    VideoSourceData video = mData.get(position);
                    // The false argument asks the listener to open comments without raising the
                    // keyboard.
                    mVideoItemListener.onClickMessage(position, video, false);
                }
            }
        });
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoItemListener != null) {
                    VideoSourceData video = mData.get(position);
                    mVideoItemListener.onClickShare(position, video);
                }
            }
        });
        holder.btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RouteClientAgent.getInstance().showCertification(mContext, 0)) return;

                if (mVideoItemListener != null) {
                    VideoSourceData video = mData.get(position);
                    // Same toggle pattern as like: a collected item sends false and an uncollected
                    // one sends true.
                    mVideoItemListener.onClickCollect(position, String.valueOf(video.getId()), video.getStuId(), !video.isCollected());
                }
            }
        });
        holder.btnWatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.ivUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the UIVideoAgent singleton rather than the listener, so it fires even
                // when no listener is set.
                UIVideoAgent.getInstance().onClickPerson(position, item);
            }
        });
        holder.llVideoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only when the album row is visible, which setVideoDescribe allows only
                // for a non-empty album title.
                UIVideoAgent.getInstance().gotoAlbum(position, mData.get(position));
            }
        });
    }

    public List<VideoSourceData> getVideoData() {
        return mData;
    }

    public void setNewVideoData(List<VideoSourceData> data) {
        // Clearing then adding keeps the same list object. A null argument makes ArrayList.addAll
        // throw after the list is already empty.
        mData.clear();
        mData.addAll(data);

        this.notifyDataSetChanged();
    }

    public void addMoreVideoData(List<VideoSourceData> data) {
        mData.addAll(data);

        // The start index is derived after appending: with 10 items and 5 added, size is 15, so
        // the range starts at 15 - 5 = 10 and spans 5 rows.
        this.notifyItemRangeInserted(mData.size() - data.size(), data.size());
    }

    /**
     * Looks up every child view once per inflated row; the adapter calls setVideoData on each bind
     * to refill them.
     */
    public static class VideoPlayerHolder extends RecyclerView.ViewHolder {
        private ViewGroup mVideoContainer;
        private FrameLayout mVideoPlayerView;
        private ImageView ivVideoCover;
        private ImageView ivVideoPlay;

        private TextView tvVideoTitle;
        private TextView tvVideoTag;
        private TextView tvVideoAlbum;
        private View llVideoAlbum;

        private TextView tvUserName;
        private ImageView ivUserPhoto;
        private TextView tvLike;
        private TextView tvCollect;
        private TextView tvComments;
        private TextView tvWatch;

        private View ivFocus;
        private View ivLike;
        private View ivCollect;

        private View btnLike;
        private View btnMessage;
        private View btnShare;
        private View btnCollect;
        private View btnWatch;

        VideoPlayerHolder(UIVideoListPlayerAdapter adapter, View itemView) {
            super(itemView);

            mVideoContainer = itemView.findViewById(R.id.root_view);
            mVideoPlayerView = (FrameLayout) itemView.findViewById(R.id.player_view);
            ivVideoCover = (ImageView) itemView.findViewById(R.id.iv_video_cover);
            ivVideoPlay = (ImageView) itemView.findViewById(R.id.iv_video_play);

            tvVideoTitle = itemView.findViewById(R.id.tv_video_title);
            tvVideoTag = itemView.findViewById(R.id.tv_video_tag);
            tvVideoAlbum = itemView.findViewById(R.id.tv_video_album);
            llVideoAlbum = itemView.findViewById(R.id.ll_video_album);

            tvUserName = itemView.findViewById(R.id.tv_user_name);
            ivUserPhoto = itemView.findViewById(R.id.iv_user_photo);
            ivFocus = itemView.findViewById(R.id.iv_user_follow);
            ivLike = itemView.findViewById(R.id.iv_video_like);
            tvLike = itemView.findViewById(R.id.tv_video_like);
            tvCollect = itemView.findViewById(R.id.tv_video_collect);
            ivCollect = itemView.findViewById(R.id.iv_video_collect);

            tvComments = itemView.findViewById(R.id.tv_video_comment);
            btnLike = itemView.findViewById(R.id.btn_video_like);
            btnMessage = itemView.findViewById(R.id.btn_video_message);
            btnShare = itemView.findViewById(R.id.btn_video_share);

            btnCollect = itemView.findViewById(R.id.btn_video_collect);
            btnWatch = itemView.findViewById(R.id.btn_video_watch);

            tvWatch = itemView.findViewById(R.id.tv_video_watch);
        }

        /**
         * Avatar, then text and counters, then the cover from the video's first-frame URL; each
         * part can also be refreshed alone through the public setters.
         */
        public void setVideoData(Context context, VideoSourceData item) {
            loadUserImage(context, item);
            setVideoDescribe(item);
            loadCovert(context, item.getFirstFrame());
        }

        public void loadUserImage(Context context, VideoSourceData item) {
            new ImageLoaderImpl()
                    .loadCircleImage(context, item.getPhoto())
                    .into(ivUserPhoto);
        }

        public void setVideoDescribe(VideoSourceData item) {
            tvUserName.setText(item.getNickName());
            tvVideoTitle.setText(item.getVideoTitle());
            tvCollect.setText(item.getCollect());
            // The watch count is shown with a "人" (people) suffix appended.
            tvWatch.setText(item.getWatch() + "人");
            // Hides the follow icon on the viewer's own videos. getUserId must not return null,
            // since equals is called on it.
            ivFocus.setVisibility(UIVideoAgent.getInstance().getUserId().equals(item.getStuId()) ? View.GONE : View.VISIBLE);

            tvVideoTag.setSelected(true);
            tvVideoTag.setText(item.getDomainText());
            // The album text is formatted even for an empty title, but the next line hides the
            // whole row in that case.
            tvVideoAlbum.setText(String.format("专辑·《%s》", item.getAlbumTitle()));
            llVideoAlbum.setVisibility(!TextUtils.isEmpty(item.getAlbumTitle()) ? View.VISIBLE : View.GONE);

            setFocus(item.isFocus());
            // tvCollect was already set from getCollect above; setCollected overwrites it, so the
            // final text is the "0" fallback version.
            setLike(item.isLiked(), item.getLikes());
            setComments(item.getComments());
            setCollected(item.isCollected(), item.getCollect());
        }

        public ViewGroup getVideoContainer() {
            return mVideoContainer;
        }

        public ImageView getVideoCoverView() {
            return ivVideoCover;
        }

        public ImageView getVideoPlayView() {
            return ivVideoPlay;
        }

        /**
         * A null or empty count is shown as "0".
         */
        public void setComments(String comments) {
            tvComments.setText(TextUtils.isEmpty(comments) ? "0" : comments);
        }

        public void setLike(boolean isLiked, String likes) {
            tvLike.setText(TextUtils.isEmpty(likes) ? "0" : likes);
            ivLike.setSelected(isLiked);
        }

        /**
         * The second parameter is the collect count, despite its name.
         */
        public void setCollected(boolean isCollected, String likes) {
            tvCollect.setText(TextUtils.isEmpty(likes) ? "0" : likes);
            ivCollect.setSelected(isCollected);
        }

        public void setFocus(boolean isFocus) {
            ivFocus.setSelected(isFocus);
        }

        public void loadCovert(Context context, String url) {
            // A black placeholder shows until the frame arrives; thumbnail(0.1f) and centerCrop
            // are passed on to the loader.
            ImageLoaderOptions options = new ImageLoaderOptions.Builder()
                    .placeholder(android.R.color.black)
                    .thumbnail(0.1f)
                    .centerCrop()
                    .build();

            new ImageLoaderImpl().loadImage(context, url, options)
                    .into(ivVideoCover);
        }

        /**
         * Returns the row to its idle look, with the cover shown and the play icon hidden, for use
         * when the page leaves the screen.
         */
        public void onPageRelease() {
            if (ivVideoCover != null) {
                ivVideoCover.setVisibility(View.VISIBLE);
            }
            if (ivVideoPlay != null) {
                ivVideoPlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For the three toggle methods, the boolean is the state being requested, not the current one.
     */
    public interface OnVideoItemListener {
        void onClickFocus(int position, String videoId, String userId, boolean isFocus);

        void onClickLike(int position, String videoId, String userId, boolean isLiked);

        void onClickMessage(int position, VideoSourceData data, boolean showKeyboard);

        void onClickCollect(int position, String videoId, String userId, boolean isCollected);

        void onClickShare(int position, VideoSourceData data);
    }
}
