/* Stand-in for the SDK's (com.supersdkintl) ReviewListener: the store review dialog's buttons. Not the real SDK. */
package com.supersdkintl.open;

public interface ReviewListener {

    void onClickReview();

    void onClickNextTime();

    void onClickRefused();
}
