/*
 * Holds a lazily computed group label. When no label is set, getGroup first runs the subclass's
 * generateGroup, which must store one via setGroup. If it stores none, getGroup returns null and
 * generation runs again on the next call.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.addresspatch.widget.sidebar.item;

/**
 * 二级列表数据
 */
@Deprecated
public abstract class BaseGroup
{

    private String group;

    public String getGroup()
    {
        if (group == null)
        {
            generateGroup();
        }
        return group;
    }

    /**
     * 生成分组
     */
    protected abstract void generateGroup();

    public void setGroup(String letter)
    {
        this.group = letter;
    }
}
