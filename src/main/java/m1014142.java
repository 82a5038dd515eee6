/**
 * Declares an empty class that has no members of its own.
 */
class m1014142 {
}
