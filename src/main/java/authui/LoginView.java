package authui;

public interface LoginView extends BaseView {

    void setEmail(String email);

    void clearForm();

    void onViewResumed();

    void onViewPaused();

    void onDismissRequest();

    boolean isRemembered();

    void onBack();

    boolean isFormValid();

}
