/*
 * Relays each video frame first to a target sink and then to a listener, either of which can be
 * swapped or cleared at any time.
 */
package com.didichuxing.mlcp.drtc.sdk;

import core.Context2;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class ProxyVideoSink implements VideoSink {
  private VideoSink target;
  private Context2 listener;

  /**
   * Every method holds the same lock, so dispose cannot clear the fields while onFrame is
   * delivering a frame; afterwards frames are dropped until new ones are set.
   */
  synchronized public void dispose(){
    this.target=null;
    this.listener=null;

  }
  @Override
  synchronized public void onFrame(VideoFrame frame) {
    if (target != null) {
      target.onFrame(frame);
    }
    // The listener sees every frame after it has been forwarded to the target
    if(listener!=null){
      listener.onFrame(frame);
    }
  }

  synchronized public void setListener(Context2 listener){
    this.listener=listener;
  }
  synchronized public void setTarget(VideoSink target) {
    this.target = target;
  }
}
