/*
 * Shows an image in a small undecorated window placed by main.showInTopRightCorner, then returns
 * that window. Text is set only when it is non-empty, and it is centred below the icon. Clicking
 * the label hides the window. The shared flag showAnimationInTopRightCorner_alwaysOnTop decides
 * whether the window stays above other windows.
 */
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

class LabelWindow extends main.F0<Object> {
    private final ImageIcon imageIcon;
    private final String text;

    LabelWindow(ImageIcon imageIcon, String text) {
        this.imageIcon = imageIcon;
        this.text = text;
    }

    @Override
    public String toString() {
        return "JLabel label = new JLabel(imageIcon);\r\n" +
                "    if (nempty(text)) {\r\n" +
                "      label.s...";
    }

    @Override
    Object get() {
        try {
            JLabel label = new JLabel(imageIcon);
            if (main.nempty(text)) {
                label.setText(text);
                label.setVerticalTextPosition(SwingConstants.BOTTOM);
                label.setHorizontalTextPosition(SwingConstants.CENTER);
            }
            // The click handler below captures this window, so the window must exist before the
            // handler is attached.
            JWindow w = main.showInTopRightCorner(label);
            // clicking the label hides the window
            main.onClick(label, new main.F0<Object>() {
                @Override
                Object get() {
                    try {
                        // Only hides the window without disposing it, so the same window object
                        // stays usable after a click.
                        w.setVisible(false);
                        return null;
                    } catch (Exception ex) {
                        throw main.rethrow(ex);
                    }
                }

                @Override
                public String toString() {
                    return "w.setVisible(false)";
                }
            });
            // Checked on every call, so a change to the flag affects only windows created
            // afterwards.
            if (main.showAnimationInTopRightCorner_alwaysOnTop) {
                w.setAlwaysOnTop(true);
            }
            return w;
        } catch (Exception ex) {
            throw main.rethrow(ex);
        }
    }
}
