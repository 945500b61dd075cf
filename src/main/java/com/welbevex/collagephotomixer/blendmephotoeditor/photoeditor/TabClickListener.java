/*
 * Maps a tab position to one of the activity's fourteen sticker adapters. It then marks that tab
 * selected and shows that adapter's stickers in the shared list.
 */
package com.welbevex.collagephotomixer.blendmephotoeditor.photoeditor;

class TabClickListener implements TabHost.OnTabClickListener {

    MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The adapters are listed in the order setupSnapTabs adds the tabs.
     */
    @Override
    public void onTabClick(int position) {
        // The array is rebuilt on each tap from the activity's current fields. Its order must
        // match the tab order, or a tab shows another set's stickers, and any position above 13 is
        // out of range.
        StickerAdapter[] adapters = {activity.emojiAdapter, activity.smileyAdapter, activity.snapAdapter, activity.flowerCrownAdapter,
                activity.dogAdapter, activity.catAdapter, activity.rainbowAdapter, activity.loveAdapter, activity.snapNewAdapter,
                activity.candyAdapter, activity.loveBirdAdapter, activity.monsterAdapter, activity.comicAdapter, activity.flagAdapter};
        activity.snapTabHost.setTabSelected(position);
        activity.stickerRecycler.setAdapter(adapters[position]);
    }
}
