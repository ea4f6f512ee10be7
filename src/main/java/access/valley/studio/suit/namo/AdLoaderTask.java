package access.valley.studio.suit.namo;

/**
 * The type of Activity_Home.adLoader, a field that nothing sets or reads.
 */
final class AdLoaderTask {
}
