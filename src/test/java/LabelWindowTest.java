/*
 * Builds a LabelWindow with a blank 16x16 icon and checks the window it returns. The window must
 * be showing and on top, with its right edge and top on the maximum window bounds. The text sits
 * below the icon, centred, and a click hides the window. A second test turns the always-on-top
 * flag off and shows that empty text leaves the label's text null. JWindow needs a display, so
 * these tests throw HeadlessException in a headless JVM.
 */
import static org.junit.Assert.*;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import org.junit.Test;

public class LabelWindowTest {
    static final ImageIcon ICON = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB));

    static JLabel label(JWindow w) {
        return (JLabel) w.getContentPane().getComponent(0);
    }

    @Test
    public void showsInTopRightCornerAndHidesOnClick() {
        JWindow w = (JWindow) new LabelWindow(ICON, "New single").get();
        assertTrue(w.isShowing());
        assertTrue(w.isAlwaysOnTop());
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        assertEquals(screen.x + screen.width, w.getX() + w.getWidth());
        assertEquals(screen.y, w.getY());
        JLabel label = label(w);
        assertEquals("New single", label.getText());
        assertEquals(SwingConstants.BOTTOM, label.getVerticalTextPosition());
        assertEquals(SwingConstants.CENTER, label.getHorizontalTextPosition());
        // Dispatches MOUSE_CLICKED straight to the label, so the click listener has run before the
        // next assertion.
        label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        assertFalse(w.isVisible());
        w.dispose();
    }

    @Test
    public void emptyTextShowsIconOnlyAndFlagTurnsOffAlwaysOnTop() {
        main.showAnimationInTopRightCorner_alwaysOnTop = false;
        try {
            JWindow w = (JWindow) new LabelWindow(ICON, "").get();
            assertNull(label(w).getText());
            assertFalse(w.isAlwaysOnTop());
            w.dispose();
        } finally {
            // Restored in finally because the static flag outlives this test.
            main.showAnimationInTopRightCorner_alwaysOnTop = true;
        }
    }
}
