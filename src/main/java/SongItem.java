/**
 * Renders one song of a fixed artist as an HTML link to its own page at /song/ followed by the
 * encoded artist and song name. When the artist's preview map holds a link for the song, a Preview
 * link is appended.
 */
class SongItem extends main.F1<String, String> {
    final ArtistPage outer;
    private final String artist;

    SongItem(ArtistPage artistPage, String artist) {
        this.outer = artistPage;
        this.artist = artist;
    }

    @Override
    public String toString() {
        return "S link = mechMapCI(\"Harlow | \" + artist + \" | Songs | YouTube\").get(song);\n " +
                "...";
    }

    @Override
    String get(String song) {
        try {
            // The preview map is looked up again on every call, using a name built from the
            // artist.
            String link = (String) main.mechMapCI("Harlow | " + artist + " | Songs | YouTube").get(song);
            return main.ahref(main.myLink("/song/" + main.urlencode(artist) + "/" + main.urlencode(song)), main.htmlencode(song)) +
                    (main.nempty(link) ? " | " + main.ahref(link, "Preview") : "");
        } catch (Exception ex) {
            throw main.rethrow(ex);
        }
    }
}
