/*
 * A single-value enum that is handed to CameraPreview's constructors, which do not read it.
 */
package access.valley.studio.suit.namo;

/**
 * How CameraPreview is sized: FitToParent fills the layout it is added to.
 */
enum PreviewScale {
	FitToParent
}
