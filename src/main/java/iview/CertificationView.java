package iview;

import app.loginview.LoadingView2;

/**
 * The identity check page as its presenters see it: the name, card number and ID number entered,
 * the kind of ID, and the messages it shows.
 */
public interface CertificationView extends LoadingView2 {

    String getName();

    String getCardNumber();

    String getIdNumber();

    /** The kind of ID the number is: the country whose identity number the page asks for. */
    int getIdType();

    void showError(String message);
}
