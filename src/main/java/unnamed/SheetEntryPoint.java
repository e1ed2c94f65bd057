package unnamed;

/**
 * The gift ticket picker's injection component. The sheet has no injected fields, so it has no
 * members.
 */
public interface SheetEntryPoint {
}
