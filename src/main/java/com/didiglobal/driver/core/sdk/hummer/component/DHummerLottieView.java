/*
 * A Hummer view wrapping Lottie's LottieAnimationView. setSrc loads an animation from a local
 * .json or .zip file, and setUrl loads one from a URL. Both paths produce a LottieTask, and
 * setComposition attaches listeners that put the loaded composition on the view and then call the
 * script's ready or failed callback. Scripts register the three callbacks through onDataReady,
 * onDataFailed and onAnimationCompletion, and each registration replaces the previous one.
 * Playback is driven by playAnimation, cancelAnimation and setLoop, and the view starts in
 * infinite repeat mode.
 */
package com.didiglobal.driver.core.sdk.hummer.component;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.didi.hummer.annotation.Component;
import com.didi.hummer.annotation.JsMethod;
import com.didi.hummer.annotation.JsProperty;
import com.didi.hummer.render.component.view.HMBase;

import app.jsbridge.JsEngine;
import app.jsbridge.JsEngineHost;
import hummer.factory.HummerContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.ZipInputStream;

/**
 * 支持本地文件路径、url 加载 lottie 动画的 lottie 组件
 */
@Component
public class DHummerLottieView extends HMBase<LottieAnimationView> {

    /**
     * 播放动画结束后回调给js
     */
    private JsEngineHost mCompletionCallback;

    /**
     * lottie文件加载完毕回调给js
     */
    private JsEngineHost mDataReadyCallback;

    /**
     * lottie文件加载失败回调给js
     */
    private JsEngineHost mDataFailedCallback;

    /**
     * lottie json文件下载地址
     */
    @JsProperty
    private String url;

    /**
     * lottie json文件本地保存地址
     */
    @JsProperty
    private String src;


    /**
     * Holds the Hummer context that readFromUrl passes to Lottie when fetching from a URL.
     */
    private Context mContext;

    public DHummerLottieView(HummerContext context, JsEngine jsEngine, String viewId) {
        super(context, jsEngine, viewId);
        mContext = context;
    }

    @Override
    protected LottieAnimationView createViewInstance(Context context) {
        LottieAnimationView animationView = new LottieAnimationView(context);
        // With infinite repeat the animation does not end on its own, so the completion callback
        // needs setLoop(false) first.
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCompletionCallback != null) {
                    // The script's completion callback is called with no arguments.
                    mCompletionCallback.call();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animationView;
    }

    /**
     * 取消播放
     */
    @JsMethod
    public void cancelAnimation() {
        // The guard means calls made while no view exists do nothing.
        if (getView() != null) {
            getView().cancelAnimation();
        }
    }

    /**
     * 播放
     */
    @JsMethod
    public void playAnimation() {
        if (getView() != null) {
            getView().playAnimation();
        }
    }

    /**
     * 是否循环播放
     */
    @JsMethod
    public void setLoop(boolean loop) {
        if (getView() != null) {
            // A repeat count of 0 plays the animation once.
            getView().setRepeatCount(loop ? ValueAnimator.INFINITE : 0);
        }
    }

    /**
     * 设置lottie文件的本地路径
     */
    public void setSrc(String src) {
        // src is stored before loading. An empty path or an unrecognized extension yields a null
        // task, so nothing changes and no callback fires.
        this.src = src;
        LottieTask<LottieComposition> composition = null;
        try {
            composition = readFromFile(src);
        } catch (FileNotFoundException e) {
            // A missing file is only logged, so the script's failure callback is not called for
            // it.
            e.printStackTrace();
        }
        if (composition != null) {
            setComposition(composition);
        }
    }

    private LottieTask<LottieComposition> readFromFile(String src) throws FileNotFoundException {
        if (!TextUtils.isEmpty(src)) {
            // Extension matching is case-sensitive, so a path ending in ".JSON" falls through to
            // null.
            if (src.endsWith(".json")) {
                return readFromJson(src);
            } else if (src.endsWith(".zip")) {
                return readFromZip(src);
            }
        }
        return null;
    }

    private LottieTask<LottieComposition> readFromZip(String src) throws FileNotFoundException {
        File file = new File(src);
        FileInputStream fis = null;
        ZipInputStream zis = null;
        try {
            fis = new FileInputStream(file);
            zis = new ZipInputStream(fis);
            // The task reads and closes the stream itself, so finally only closes it when no task
            // was created.
            LottieTask<LottieComposition> composition = LottieCompositionFactory.fromZipStream(zis, file.getName());
            zis = null;
            fis = null;
            return composition;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The exception is rethrown after logging so that setSrc's catch handles it, and the
            // finally block closes whatever was opened.
            throw e;
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 设置lottie文件的下载地址
     */
    public void setUrl(String url) {
        // Unlike setSrc, there is no extension check. Success or failure of the download is
        // reported through the same ready and failed callbacks.
        this.url = url;
        LottieTask<LottieComposition> composition = readFromUrl(url);
        setComposition(composition);

    }

    /**
     * lottie文件加载完毕的回调
     */
    @JsMethod
    public void onDataReady(JsEngineHost mDataReadyCallback) {
        // Each registration replaces the previous callback, and the listeners read this field when
        // they fire.
        this.mDataReadyCallback = mDataReadyCallback;
    }

    /**
     * lottie文件加载失败的回调
     */
    @JsMethod
    public void onDataFailed(JsEngineHost mDataFailedCallback) {
        this.mDataFailedCallback = mDataFailedCallback;
    }

    /**
     * 动画播放完毕的回调
     */
    @JsMethod
    public void onAnimationCompletion(JsEngineHost mCompletionCallback) {
        this.mCompletionCallback = mCompletionCallback;
    }

    /**
     * 从url中加载操作
     */
    private LottieTask<LottieComposition> readFromUrl(String url) {
        // Lottie itself fetches the file from the URL, using mContext.
        return LottieCompositionFactory.fromUrl(mContext, url);
    }

    /**
     * 根据本地的地址读取lottie资源
     */
    private LottieTask<LottieComposition> readFromJson(String src) throws FileNotFoundException {
        File file = new File(src);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // Nulling fis hands the stream to the task, so the finally block closes it only if
            // creating the task threw. The file name again serves as the cache key.
            LottieTask<LottieComposition> composition = LottieCompositionFactory.fromJsonInputStream(fis, file.getName());
            fis = null;
            return composition;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setComposition(LottieTask<LottieComposition> composition) {
        if (composition != null) {
            // These listeners run when the task finishes. The composition is applied only when
            // both the result and the view are non-null.
            composition.addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    if (result != null) {
                        if (getView() != null) {
                            getView().setComposition(result);
                        }

                    }
                    // The ready callback is called even when the result was null or no view
                    // existed.
                    if (mDataReadyCallback != null) {
                        mDataReadyCallback.call();
                    }
                }
            }).addFailureListener(new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    // The failure callback receives no details of the Throwable.
                    if (mDataFailedCallback != null) {
                        mDataFailedCallback.call();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
