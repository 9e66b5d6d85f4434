/*
 * Pages through AFKPlayer entries, 35 per page in slots 0–34, with previous and next arrows at 39
 * and 41 and a back door at 44. Unlike the other views it creates and keeps its own Inventory and
 * returns it from getInventory. A page change therefore rewrites that inventory's slots in place
 * through updateItems instead of opening a new view. setUp starts on page 1.
 */
package de.rentavio.AntiAFKPlus.gui.views;

import de.rentavio.AntiAFKPlus.AFKPlayer;
import de.rentavio.AntiAFKPlus.gui.GUIController;
import de.rentavio.AntiAFKPlus.gui.utils.DynamicInv;
import de.rentavio.AntiAFKPlus.gui.utils.Item;
import de.rentavio.AntiAFKPlus.gui.utils.Skulls;
import de.rentavio.AntiAFKPlus.utils.InventoryUtils;
import de.rentavio.AntiAFKPlus.utils.SkullUtils;
import com.cryptomorin.xseries.XMaterial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class PlayerListView extends DynamicInv {

    /**
     * One-based page number, limited by the arrow handlers to the range 1..getPages().
     */
    private int currPage;

    private Inventory inv;

    public PlayerListView() {
        setUp();
    }


    @Override
    public void onLeftClick(Player player, InventoryClickEvent e) {
        int slot = e.getSlot();

        switch (slot){
            case 39:
                if(currPage>1){
                    currPage--;
                    update(player);
                }
                break;
            case 41:
                if(currPage<getPages()){
                    currPage++;
                    update(player);
                }
                break;
            case 44:
                GUIController.getInstance().openInventory(player, new HomeView());
                break;
        }

        e.setCancelled(true);
    }

    /**
     * Counts pages from the online players, e.g. 36 online give ceil(36/35) = 2; with nobody
     * online this is 0 and the arrow labels show 1.
     */
    public int getPages(){
        return (int) Math.ceil(Bukkit.getOnlinePlayers().size()/35.0);
    }

    @Override
    public void setUp() {
        setTitle("§c§lUser Info Panel");

        setSize(45);
        setFill(false);

        currPage = 1;

        inv = InventoryUtils.createInventory(null, getSize(), getTitle());


        updateItems();

    }

    public void updateItems(){

        int pages = getPages();


        List<AFKPlayer> players = new ArrayList<>(AFKPlayer.all.values());

        // The order comes from AFKPlayer's own comparison, which Collections.sort requires it to
        // provide.
        Collections.sort(players);

        for(int i = 0; i<35; i++){

            // Page 2 starts at index 35, so slot 0 shows players.get(35).
            int index = ((currPage-1)*35+i);

            // Slots past the last player are cleared of the previous page's heads.
            if(index>=players.size()) {
                getItems().remove(i);
                inv.setItem(i, null);
                continue;
            }

            AFKPlayer p = players.get(index);


            getItems().put(i, new Item(SkullUtils.getSkull(p.player.getUniqueId())).setDisplayname("§a" + p.player.getName()).setLore(Arrays.asList("§7Fails: " + p.getFailes())));
        }

        // Slots 36–43 get placeholders first; 39 and 41 are then overwritten with the arrows.
        for(int i = 36; i<44;i++){
            getItems().put(i, getPlaceholder());
        }

        getItems().put(39, new Item(Skulls.ARROW_LEFT.getItemStack()).setDisplayname("§8<< §5Prev Page §7"+currPage+"/"+(pages==0?"1":pages)+")"));
        getItems().put(41, new Item(Skulls.ARROW_RIGHT.getItemStack()).setDisplayname("§8>> §5Next Page §7"+currPage+"/"+(pages==0?"1":pages)+")"));
        getItems().put(44, new Item(XMaterial.OAK_DOOR.parseItem()).setDisplayname("§cBack"));

        // Items are copied into the held inventory, and empty slots get a placeholder only when
        // fill is on, which setUp turned off.
        for(int i = 0; i<getSize();i++){
            if(getItems().containsKey(i)){
                inv.setItem(i, getItems().get(i).getItemStack());
            } else {
                if(isFill()){
                    inv.setItem(i, getPlaceholder().getItemStack());
                }
            }
        }

    }

    @Override
    public Inventory getInventory(){
        return inv;
    }

    /**
     * Only refreshes the held inventory; no new view is opened.
     */
    public void update(Player player){
        updateItems();
    }
}
