package pl.aprilapps.easyphotopicker;

/**
 * Stand-in for EasyImage's DefaultCallback (see EasyImage): Callbacks with empty error and cancel steps.
 */
public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
