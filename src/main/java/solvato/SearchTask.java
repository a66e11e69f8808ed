/*
 * Runs on its own thread. It shows the results for the criteria in the library panel, passing
 * whether the OR option is selected, then switches to the archive view.
 */
package solvato;

final class SearchTask implements Runnable {
    private TagValues criteria;
    private SearchDialog owner;

    SearchTask(SearchDialog owner, TagValues criteria) {
        this.owner = owner;
        this.criteria = criteria;
    }

    public void run() {
        LibraryPanel.getInstance().showSearchResult(criteria, owner.orButton.isSelected(), true);
        ToolSwitchPanel.getInstance().selectArchive();
    }
}
