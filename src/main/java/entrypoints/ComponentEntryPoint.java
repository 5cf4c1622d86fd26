package entrypoints;

/**
 * Entry point of the activity-retained component. It declares no members: the retained
 * component's builder and lifecycle entry points are declared beside it.
 */
public interface ComponentEntryPoint {
}
