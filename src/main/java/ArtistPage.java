/*
 * Builds an artist page's content as two pieces: a linked artist image and an HTML info block. The
 * constructor's two maps supply each artist's page link and image address. get gathers the
 * artist's social links, albums and songs from shared named maps and joins them into the block.
 * AlbumItem and SongItem render each album and each song, and both receive this page as outer.
 */
import java.util.List;
import java.util.Map;

class ArtistPage extends main.F1<String, List> {
    private final Map artistLinks;
    private final Map artistImages;

    ArtistPage(Map artistLinks, Map artistImages) {
        this.artistLinks = artistLinks;
        this.artistImages = artistImages;
    }

    @Override
    public String toString() {
        return "S link = or(artistLinks.get(artist), myLink(\"/artist/\" + urlencode(artist)));...";
    }

    // returns the artist image and the artist's HTML info block
    @Override
    List get(String artist) {
        try {
            // A link stored in artistLinks is preferred; otherwise main.or falls back to a self
            // link built from the URL-encoded artist name under /artist/.
            String link = main.or((String) artistLinks.get(artist), main.myLink("/artist/" + main.urlencode(artist)));
            // A missing entry gives null, and the matching icon is then left out, because an icon
            // is only added when nempty holds for the link.
            String facebook = (String) main.mechMapCI("Harlow | Artist Facebook pages").get(artist);
            String twitter = (String) main.mechMapCI("Harlow | Artist twitter links").get(artist);
            // Album and song data are stored under names built from the artist string, so the name
            // must match the stored entries exactly.
            Map albums = main.mechMap("Harlow | " + artist + " | Albums");
            List songs = main.mechList("Harlow | " + artist + " | Songs");
            // The first element is the image at width 200, linked to the artist page. The Albums
            // and Songs sections are added only when their collections are non-empty.
            return main.ll(
                    main.targetBlank(link, main.himg((String) artistImages.get(artist), "width", 200)),
                    main.targetBlank(link, main.b(main.htmlencode(artist))) +
                            (main.nempty(facebook) ? " " +
                                    main.targetBlank(facebook, main.hsnippetimg("#1101174", "width", 24, "height", 24, "align", "absmiddle")) :
                                    "") +
                            (main.nempty(twitter) ? " " +
                                    main.targetBlank(twitter, main.hsnippetimg("#1101176", "width", 24, "height", 24, "align", "absmiddle")) :
                                    "") +
                            " " + main.targetBlank("https://channel.example/artist-tv", main.hsnippetimg("#1101189", "width", 24, "height", 24, "align", "absmiddle")) +
                            " | " + main.ahref(main.rawSelfLink("/gallery/" + main.urlencode(artist)), "Photo Gallery") +
                            " | " + main.ahref(main.rawSelfLink("/events/" + main.urlencode(artist)), "Events") +
                            " | " + main.targetBlank("https://channel.example/artist-tv", "TV") +
                            (main.empty(albums) ? "" : main.p("Albums") + main.ul_noEncode(main.map(new AlbumItem(this), albums))) +
                            (main.empty(songs) ? "" : main.p("Songs") + main.ul_noEncode(main.map(new SongItem(this, artist), songs)))
            );
        } catch (Exception ex) {
            // Any exception, checked or not, is passed through main.rethrow, so callers see it as
            // a thrown result rather than as a declared checked exception.
            throw main.rethrow(ex);
        }
    }
}
