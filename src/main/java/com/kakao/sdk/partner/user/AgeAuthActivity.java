/*
 * Declares an empty, final activity whose behavior all comes from BaseActivity.
 */
package com.kakao.sdk.partner.user;

import unnamed.BaseActivity;

final public class AgeAuthActivity extends BaseActivity {
}
