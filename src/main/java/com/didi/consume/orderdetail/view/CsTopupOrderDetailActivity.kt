package com.didi.consume.orderdetail.view

import com.didi.consume.base.CsBaseActivity

/**
 * The top-up order's detail page that the consume module names (IConsumeService.getTopUpDetailActivity);
 * its content is in no file of this program, so it is the page type alone.
 */
class CsTopupOrderDetailActivity : CsBaseActivity()
