/*
 * Checks the two HTML strings that ArtistPage returns for an artist against the list files under
 * stubs/mech. A helper gives each artist an image path and passes in the caller's own-link map.
 * The tests cover an artist with album and song lists, one without those lists, and
 * case-insensitive lookups in which an own link replaces the default artist link.
 */
import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;

public class ArtistPageTest {
    @BeforeClass
    public static void lists() {
        // mechList reads mech.dir on every call, so it must be set before the first page is built.
        System.setProperty("mech.dir", "stubs/mech");
    }

    static List page(String artist, Map links) {
        Map images = new HashMap();
        // The path keeps the name as is, so the first string's src shows it unencoded while its
        // href is URL-encoded.
        images.put(artist, "img/" + artist + ".png");
        return new ArtistPage(links, images).get(artist);
    }

    @Test
    public void artistWithListsGetsImageIconsAlbumsAndSongs() {
        List page = page("Mira Vale", new HashMap());
        assertEquals(2, page.size());
        assertEquals("<a href=\"/artist/Mira+Vale\" target=\"_blank\"><img src=\"img/Mira Vale.png\" width=\"200\"></a>", page.get(0));
        String info = (String) page.get(1);
        assertTrue(info.startsWith("<a href=\"/artist/Mira+Vale\" target=\"_blank\"><b>Mira Vale</b></a>"));
        assertTrue(info.contains("<a href=\"https://facebook.example/miravale\" target=\"_blank\"><img src=\"1101174\""));
        // One icon id must be left out for this artist while another appears.
        assertFalse(info.contains("1101176"));
        assertTrue(info.contains("1101189"));
        assertTrue(info.contains("<a href=\"/gallery/Mira+Vale\">Photo Gallery</a> | <a href=\"/events/Mira+Vale\">Events</a>"));
        // Expects price text copied as written while the & in an album title is encoded.
        assertTrue(info.contains("<p>Albums</p><ul><li>Night Roads | Album | Price: &euro;20 | <a href=\"https://shop.example/night-roads\">Buy</a></li>"
                + "<li>Salt &amp; Smoke | Album"));
        // the preview map's key is "low tide": lookups ignore case
        assertTrue(info.contains("<p>Songs</p><ul><li><a href=\"/song/Mira+Vale/Low+Tide\">Low Tide</a> | <a href=\"https://video.example/low-tide\">Preview</a></li>"
                + "<li><a href=\"/song/Mira+Vale/Here%2FThere\">Here/There</a></li></ul>"));
    }

    @Test
    public void artistWithoutListsDropsSectionsAndMissingIcons() {
        String info = (String) page("Otto Brink", new HashMap()).get(1);
        assertFalse(info.contains("1101174"));
        assertTrue(info.contains("<a href=\"https://twitter.example/ottobrink\" target=\"_blank\"><img src=\"1101176\""));
        assertFalse(info.contains("Albums"));
        assertFalse(info.contains("Songs"));
    }

    @Test
    public void ownLinkWinsAndLookupsIgnoreCase() {
        Map links = new HashMap();
        links.put("mira vale", "https://miravale.example/");
        // The artist is given in lower case; its own link still replaces the default one in the
        // first string, and its lists are still found.
        List page = page("mira vale", links);
        assertTrue(((String) page.get(0)).startsWith("<a href=\"https://miravale.example/\""));
        assertTrue(((String) page.get(1)).contains("https://facebook.example/miravale"));
    }
}
