package com.didi.nmodel;

import com.garvidor.didi.tnet.NBaseResponse;

/**
 * The answer of driver/dAthenaTrigger: whether the assistant's panel shows for the order
 * ({@code trigger}), whether it folds back by itself ({@code autoPull}), and its header picture,
 * two titles, three lines of content and the contact phone.
 */
public class NAthenaTriggerResponse extends NBaseResponse {
    public boolean trigger;
    public boolean autoPull;
    public String backgroundPicture;
    public String title1;
    public String title2;
    public String content1;
    public String content2;
    public String content3;
    public String contactPhone;
}
