/*
 * Runs both classes from the command-line arguments. It maps the artist name to the image file,
 * prints each HTML string ArtistPage returns for that artist, then checks every 200 ms until the
 * LabelWindow is hidden, and exits.
 */
import java.util.HashMap;
import java.util.Map;
import javax.swing.ImageIcon;
import javax.swing.JWindow;

/**
 * Example caller: prints the artist page's two HTML strings, then shows the label window until it
 * is clicked. Arguments: artist name, image file, text.
 */
class Example {
    public static void main(String[] args) {
        try {
            Map artistImages = new HashMap();
            artistImages.put(args[0], args[1]);
            for (Object html : new ArtistPage(new HashMap(), artistImages).get(args[0]))
                System.out.println(html);
            JWindow w = (JWindow) new LabelWindow(new ImageIcon(args[1]), args[2]).get();
            while (w.isVisible()) Thread.sleep(200);
            System.exit(0);
        } catch (Exception ex) {
            throw main.rethrow(ex);
        }
    }
}
