/*
 * Offers an app update for a given version and, once the user confirms, downloads the matching APK
 * through a NoHttp download queue and hands the file to ApkUtils for installation. The constructor
 * prepares the URL, the Handler and the dialog; show() presents the dialog, and its confirm button
 * starts downloadApk(). The download callbacks then reuse that same SweetAlertDialog, switching it
 * to progress, error or closed states by posting each change through the Handler.
 */
package com.velbetix.update;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;

import java.io.File;

public class DownloadMethod {
	private Context mContext;
	private String apkUrl;
	private String updateMessage;
    private SweetAlertDialog alertDialog;
	private Handler handler;
	private DownloadQueue downloadQueue;

	/**
	 * Call this on a thread with a Looper, because new Handler() binds to the calling thread's
	 * looper and every later dialog change is posted there.
	 */
	public DownloadMethod(Context context, String version) {
        NoHttp.initialize(context);
		this.handler = new Handler();
		this.mContext = context;
		this.updateMessage = "版本号："+version;
		// For version 2.1 the URL ends in NOMES-Android-2.1.apk, and downloadApk() later reuses
		// that last segment as the file name.
		this.apkUrl = "https://downloads.example/app/NOMES-Android-"+version+".apk";
        alertDialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
        // Logs the calling thread id beside the main thread id, which shows whether the Handler
        // above is tied to the main looper.
        Log.e("ceshi","Thread.currentThread().getId() = "+ Thread.currentThread().getId());
        Log.e("ceshi","getMainLooper().getThread().getId() = "+ Looper.getMainLooper().getThread().getId());
	}

	public void show() {
		// Nothing is shown unless the context is an Activity that is not finishing, so no window
		// is opened for a closing screen.
		if (isContextValid(mContext)) {
			alertDialog.setTitleText(mContext.getResources().getString(R.string.android_auto_update_dialog_title));
			alertDialog.setConfirmText(mContext.getResources().getString(R.string.android_auto_update_dialog_btn_download));
			alertDialog.setCancelText(mContext.getResources().getString(R.string.android_auto_update_dialog_btn_cancel));
			alertDialog.setCancelable(true);
			alertDialog.setContentText(updateMessage);
			alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
				@Override
				public void onClick(SweetAlertDialog sweetAlertDialog) {
					// Confirm does not dismiss the dialog, because the download callbacks change
					// this same dialog in place.
					downloadApk();
				}
			});
			alertDialog.show();
		}
	}

	private boolean isContextValid(Context context) {
		// Any non-Activity context, such as an application context, counts as invalid.
		if (context instanceof Activity) {
			return !((Activity) context).isFinishing();
		}
		return false;
	}

	private void downloadApk() {//下载apk
		String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath();//获取apk保存位置
		// Takes everything after the last slash, e.g. NOMES-Android-2.1.apk, and the file is saved
		// in the external storage root.
		final String destFileName = apkUrl.substring(apkUrl.lastIndexOf("/") + 1);

        final DownloadRequest request = new DownloadRequest(apkUrl, RequestMethod.GET, destFileDir, destFileName, false, true);
        // The queue is created once with a single worker and then reused, so repeated confirm taps
        // run their downloads one after another.
        if (downloadQueue == null) {
            downloadQueue = NoHttp.newDownloadQueue(1);
        }
        // Each callback posts its dialog change to handler, so the change runs on the looper
        // thread captured in the constructor.
        downloadQueue.add(0, request, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        alertDialog.setTitleText("下载失败");
                        alertDialog.showContentText(false);
                        // In the error state the confirm button only shows a retry hint and closes
                        // the dialog; it does not start the download again.
                        alertDialog.showCancelButton(false).setConfirmText("确定")
                                   .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                       @Override
                                       public void onClick(SweetAlertDialog sweetAlertDialog) {
                                           Toast.makeText(mContext, "下载失败，请重试", Toast.LENGTH_SHORT).show();
                                           sweetAlertDialog.dismissWithAnimation();
                                       }
                        });
                    }
                });
            }

            @Override
            public void onStart(int what, boolean b, long l, Headers headers, long l1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                        alertDialog.setTitleText("下载中");
                        alertDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
                        // Made non-cancelable so back presses or outside taps cannot hide the
                        // dialog mid-download; only the cancel button below closes it.
                        alertDialog.setCancelable(false);
                        alertDialog.showCancelButton(true).setCancelText("取消下载")
                                   .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                       @Override
                                       public void onClick(SweetAlertDialog sweetAlertDialog) {
                                           request.cancel();
                                           sweetAlertDialog.dismissWithAnimation();
                                       }
                        });
                    }
                });
            }

            @Override
            public void onProgress(int what, final int progress, long l1, long l2) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For progress 42 the title reads the progress prefix followed by (42%).
                        alertDialog.setTitleText("下载进度：("+progress+"%)");
                    }
                });
            }

            @Override
            public void onFinish(int what, String filePathName) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismissWithAnimation();
                    }
                });
                // Installation is started directly on the callback's thread, right after the
                // dismiss is queued rather than after it has run.
                ApkUtils.installAPk(mContext, new File(filePathName));
            }

            @Override
            public void onCancel(int what) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismissWithAnimation();
                    }
                });
            }
        });
	}

}
