/*
 * Keeps one process-wide camera session. init creates the instance, openDriver opens and
 * configures the camera for the surface size, and startPreview and stopPreview toggle the
 * previewing flag. Frame and focus requests reach the caller's Handler only while previewing. The
 * framing rectangle is computed from the screen size, scaled into preview coordinates and cached
 * at both steps; buildLuminanceSource crops raw frames to the scaled rectangle.
 */
package camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 这个类专门用来打开/关闭相机驱动，根据是否需要继续解码或停止
 * 如果解码到图像则将预览图像帧发送给处理程序
 */
public final class CameraManager {

  /**
   * Bounds for the framing rectangle in screen pixels; because the rectangle is cached, a change
   * takes effect only while framingRect is still null.
   */
  public static int MIN_FRAME_WIDTH = 240;
  public static int MIN_FRAME_HEIGHT = 240;
  public static int MAX_FRAME_WIDTH = 320;
  public static int MAX_FRAME_HEIGHT = 320;

  @SuppressLint("StaticFieldLeak")
  private static CameraManager instance;
  private final CameraConfigManager configManager;
  private final AutoFocusHandler autoFocusCallback;
  private final PreviewFrameCallback previewCallback;
  private Camera camera;
  /**
   * Set on the first successful open and never reset, so initFromCameraParameters runs once per
   * instance, even after closeDriver and a reopen.
   */
  private boolean initialized;
  /**
   * True between startPreview and stopPreview; frame and focus requests are ignored while it is
   * false.
   */
  private boolean previewing;
  private final boolean sdkSupportsOneShot;
  private final Context context;
  private Rect framingRect;
  private Rect framingRectInPreview;

  /**
   * Creates the instance only on the first call; later calls ignore their context.
   */
  public static void init(Context context) {
    if (instance == null) {
      instance = new CameraManager(context);
    }
  }
    //返回manager对象实例
  public static CameraManager getInstance() {
    return instance;
  }

    //私有构造函数，通过init创建实例
  private CameraManager(Context context) {
    this.context = context;

    this.configManager = new CameraConfigManager(context);
      //判断当前系统sdk的版本是否大于3，如果是，就设置sdkSupportsOneShot = true
    sdkSupportsOneShot = Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.CUPCAKE;
    previewCallback = new PreviewFrameCallback(configManager, sdkSupportsOneShot);
    autoFocusCallback = new AutoFocusHandler();
  }

  /**
   * 打开摄像头驱动,初始化驱动(如果它没有开通的话)
   * @param holder 要设置到相机和接收预览框SurfaceHolder
   * @throws IOException 表示没有打开摄像头
   *
   */
  //holder是SurfaceView的持有者
    public void openDriver(SurfaceHolder holder) throws IOException {
    //摄像头(照相器)对象为null则打开摄像头
    if (camera == null) {
        //打开摄像头
        camera = Camera.open();
        //如果打开摄像头失败，就抛出错误提示
        if (camera == null) {
            // Camera.open returns null when the device has no back-facing camera; that case is
            // reported as an IOException.
            throw new IOException();
        }
        // The surface is attached first; the desired parameters are then sized from the surface
        // frame's width and height.
        camera.setPreviewDisplay(holder);
        //判断是否初始化，如果还没有初始化，就将其设置为true进行初始化
        if (!initialized) {
            initialized = true;
            //初始化摄像头配置
            configManager.initFromCameraParameters(camera);
        }
        //根据holder的右边-左边和holder下面-上面设置一下摄像头拍出来的图像的宽度和高度
        configManager.setDesiredCameraParameters(holder.getSurfaceFrame().right - holder.getSurfaceFrame().left,
                holder.getSurfaceFrame().bottom - holder.getSurfaceFrame().top, camera);
        //摄像头打开后的后续处理
        CameraLifecycle.onOpened();
    }
}

  /**
   * 关闭摄像头
   */
  public void closeDriver() {
    if (camera != null) {
        //释放前的处理
        CameraLifecycle.onClosing();
        //关闭摄像头并释放摄像头实例
      camera.release();
      camera = null;
    }
  }


  /**
   * 在预览期间设置Camera对象是否向处理程序发送图像
   * @param handler 相机应该发送消息
   * @param message 消息的what值
   */
    public void requestPreviewFrame(Handler handler, int message) {
        /*public void setOneShotPreviewCallback (Camera.PreviewCallback cb)当开启预览的时，如果我们设置这个回调，
        预览一帧数据后，即丢失了回调，必须再次调用setPreviewCallback或setPreviewCallbackWithBuffer(PreviewCallback cb)*/

        Camera theCamera = camera;
        // Ignored unless a camera is open and previewing; the handler is stored before the
        // callback is attached, so the frame has somewhere to go.
        if (theCamera != null && previewing) {
            previewCallback.setHandler(handler, message);
            // In one-shot mode the callback is dropped after one frame, so each call yields a
            // single frame; otherwise it stays attached until stopPreview removes it.
            if (sdkSupportsOneShot) {
                theCamera.setOneShotPreviewCallback(previewCallback);
            } else {
                theCamera.setPreviewCallback(previewCallback);
            }
        }
    }

  /**
   * 自动对焦
   * @param handler The Handler to notify when the auto-focus completes.
   * @param message The message to deliver.
   */
  public void requestAutoFocus(Handler handler, int message) {
    if (camera != null && previewing) {
      // Each call delivers one focus result, since AutoFocusHandler clears its handler after
      // sending.
      autoFocusCallback.setHandler(handler, message);
      camera.autoFocus(autoFocusCallback);
    }
  }


  //获取扫描框
  public Rect getFramingRect() {
      //获取屏幕大小
      Point screenResolution = configManager.getScreenResolution();
      //非空判断摄像头取景框
      if (framingRect == null) {
          //摄像头或屏幕尺寸为空时返回null
          if (camera == null || screenResolution == null) {
              // Returns without caching, so a call made after the camera opens can still compute
              // the rectangle.
              return null;
          }

          //宽度为屏幕宽度的3/4
          int width2 = screenResolution.x * 3 / 4;

          // Three quarters of the screen width, clamped to the bounds: a 1080-wide screen gives
          // 810, lowered to 320; a 240-wide screen gives 180, raised to 240.
          if (width2 < MIN_FRAME_WIDTH) {
              width2 = MIN_FRAME_WIDTH;
          } else if (width2 > MAX_FRAME_WIDTH) {
              width2 = MAX_FRAME_WIDTH;
          }
          //高度为屏幕高度的3/4
          int height2 = screenResolution.y * 3 / 4;

          if (height2 < MIN_FRAME_HEIGHT) {
              height2 = MIN_FRAME_HEIGHT;
          } else if (height2 > MAX_FRAME_HEIGHT) {
              height2 = MAX_FRAME_HEIGHT;
          }


          int leftOffset = (screenResolution.x - width2) / 2;
          // Vertical centring subtracts 100 before halving, lifting the box 50 pixels above
          // centre: a 1920 height and a 320 frame give (1920 - 320 - 100) / 2 = 750.
          int topOffset = (screenResolution.y - height2-100) / 2;

          //新建取景框
          framingRect = new Rect(leftOffset, topOffset, leftOffset + width2, topOffset + height2);

      }
      return framingRect;
  }


    //获取预览框
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            // Scales a copy, so the cached screen rectangle stays unchanged. The axes are swapped:
            // x uses the camera's y and y uses the camera's x. With a 1080x1920 screen and a
            // 1280x720 camera, left 380 becomes 380 * 720 / 1080 = 253 and top 750 becomes 750 *
            // 1280 / 1920 = 500.
            Rect rect = new Rect(getFramingRect());
            Point cameraResolution = configManager.getCameraResolution();//摄像头尺寸
            Point screenResolution = configManager.getScreenResolution();//屏幕尺寸

            //坐标换算
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;

            Log.e("tag", "getFRIP " + rect.left + "  " + rect.right + " " + rect.top + "  " + rect.bottom);
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    //开个预览
    public void startPreview() {
        Camera theCamera = camera;
        if (theCamera != null && !previewing) {
            theCamera.startPreview();
            previewing = true;
        }
    }

    //结束
    public void stopPreview() {
        if (camera != null && previewing) {
            // Without one-shot mode the continuous callback is still attached, so it is removed
            // before stopping.
            if (!sdkSupportsOneShot) {
                camera.setPreviewCallback(null);
            }
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            // After this, a late focus callback finds no handler and sends nothing.
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    //创建源
    public CropLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        int previewFormat = configManager.getPreviewFormat();//相机图片的格式
        String previewFormatString = configManager.getPreviewFormatString();//相机图片的格式
        // Only the two semi-planar YCbCr formats, or a format string of yuv420p, are cropped to
        // the preview rectangle; anything else reaches the throw below.
        switch (previewFormat) {
            case PixelFormat.YCbCr_420_SP:
            case PixelFormat.YCbCr_422_SP:
                return new CropLuminanceSource(data, width, height, rect.left,
                        rect.top, rect.width(), rect.height());
            default:
                if ("yuv420p".equals(previewFormatString)) {
                    return new CropLuminanceSource(data, width, height, rect.left,
                            rect.top, rect.width(), rect.height());
                }
        }
        throw new IllegalArgumentException("Unsupported picture format: " +
                previewFormat + '/' + previewFormatString);
    }
}
