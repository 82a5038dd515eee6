/**
 * Formats one album as an HTML line for the artist page: the escaped album name, a fixed
 * twenty-euro price, and a Buy link to the given address.
 */
class AlbumItem extends main.F2<String, String, String> {
    final ArtistPage outer;

    AlbumItem(ArtistPage outer) {
        this.outer = outer;
    }

    @Override
    public String toString() {
        return "htmlencode(album) + \" | Album | Price: &euro;20 | \" + ahref(link, \"Buy\")";
    }

    String get(String album, String link) {
        try {
            return main.htmlencode(album) + " | Album | Price: &euro;20 | " + main.ahref(link, "Buy");
        } catch (Exception ex) {
            throw main.rethrow(ex);
        }
    }
}
