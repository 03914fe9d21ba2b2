/*
 * Turns rails into switches that minecarts drive as they pass signs. Each new minecart gets a
 * "switch" tag, "default", stored as metadata. On every move event, the code scans blocks near the
 * cart for signs. A "[switchtag]" sign replaces the cart's tag. A "[switch]" sign points to a
 * chest whose books list tags and track states, and a matching page reshapes the rail two blocks
 * above that sign. The "coor" metadata on each cart stops the same sign from being handled twice
 * in a row. The config values "maxbooks" and "maxpages" cap how much is read.
 */
package me.galvevan.mikuswitch;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Minecart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleCreateEvent;
import org.bukkit.event.vehicle.VehicleMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Registered as an event listener; its fields are shared scratch state that each event handler
 * overwrites, so values from one event are not meant to be read in the next.
 */
public class Cart implements Listener {
    /**
     * Offsets around the cart's block give a 3 by 5 by 3 box, so 45 blocks are checked on each
     * move event.
     */
    int[] xmodifier = {-1, 0, 1};
    /**
     * Y reaches two blocks below the cart, so a sign placed two blocks under the rail, as the rail
     * lookup below expects, is within reach.
     */
    int[] ymodifier = {-2,-1, 0, 1, 2};
    int[] zmodifier = {-1, 0, 1};
    /**
     * Set on every pass of the scan; blockx, blocky and blockz are read again further down to find
     * the rail above the sign just found.
     */
    int cartx, carty, cartz, blockx, blocky, blockz;
    Block block;
    Minecart cart;
    /**
     * Only these twelve sign materials, standing and wall, are treated as signs; any other block
     * type is ignored by the scan.
     */
    Material[] sign_array = {Material.ACACIA_SIGN, Material.BIRCH_SIGN, Material.DARK_OAK_SIGN, Material.OAK_SIGN, Material.JUNGLE_SIGN, Material.SPRUCE_SIGN, Material.ACACIA_WALL_SIGN, Material.BIRCH_WALL_SIGN, Material.DARK_OAK_WALL_SIGN, Material.OAK_WALL_SIGN, Material.JUNGLE_WALL_SIGN, Material.SPRUCE_WALL_SIGN};
    /**
     * Static, set by the constructor; it owns every metadata value written here and supplies the
     * config values.
     */
    public static Main plugin;

    public Cart(Main instance) {
        this.plugin = instance;
    }
    @EventHandler(priority= EventPriority.NORMAL)
    public void onVehicleCreate(VehicleCreateEvent event){
        if(event.getVehicle() instanceof Minecart){
            cart= (Minecart) event.getVehicle();
            // A cart nobody has tagged carries "default", so a book page with the tag "default"
            // applies to it.
            cart.setMetadata("switch",new FixedMetadataValue(plugin,"default"));
        }
    }
    @EventHandler(priority= EventPriority.NORMAL)
    public void onVehicleMove(VehicleMoveEvent event){
        // Other vehicles, such as boats, fire the same event and are left alone.
        boolean isMinecart=event.getVehicle() instanceof Minecart;
        if(!isMinecart){
            return;
        }
        cart=(Minecart) event.getVehicle();
        for(final int dx:xmodifier){
            for (final int dy:ymodifier){
                for(final int dz:zmodifier){
                    // The cart's location is read again on each pass, but it does not change
                    // within one event, so each pass gives the same base block.
                    cartx = cart.getLocation().getBlockX();
                    carty = cart.getLocation().getBlockY();
                    cartz = cart.getLocation().getBlockZ();
                    blockx = cartx + dx;
                    blocky = carty + dy;
                    blockz = cartz + dz;
                    block = cart.getWorld().getBlockAt(blockx, blocky, blockz);
                    // The key has the form "x,y,z", e.g. blockx 10, blocky 62, blockz -5 gives
                    // "10,62,-5", and it is compared with the last sign handled.
                    String coor=Integer.toString(blockx)+","+Integer.toString(blocky)+","+Integer.toString(blockz);
                    boolean torunswitch=true;
                    try{
                        // A cart without "coor" gives an empty list, and get(0) then throws; the
                        // catch leaves torunswitch true, so the first sign a cart meets is always
                        // handled.
                        String lastcoor=cart.getMetadata("coor").get(0).asString();
                        if(lastcoor.equals(coor)){
                            torunswitch=false;
                        }
                    }catch(Exception e){

                    }
                    if(torunswitch) {
                        Material blockmaterial = block.getType();
                        for (final Material sign_material : sign_array) {
                            if (blockmaterial.equals(sign_material)) {
                                // Recorded before the text is read, so any sign, whatever its
                                // text, becomes the last one handled and is skipped while the cart
                                // stays near it.
                                cart.setMetadata("coor", new FixedMetadataValue(plugin, coor));
                                org.bukkit.block.Sign sign = (org.bukkit.block.Sign) block.getState();
                                String[] text = sign.getLines();
                                if (text[0].equalsIgnoreCase("[switchtag]")) {
                                    cart.setMetadata("switch", new FixedMetadataValue(plugin, text[1]));
                                }
                                // Both checks run on each sign, but the first line can match only
                                // one of them.
                                if (text[0].equalsIgnoreCase("[switch]")) {
                                    double x = 0, y = 0, z = 0;
                                    boolean error = false;
                                    try {
                                        // Lines 1 to 3 give the chest coordinates. A bad line is
                                        // overwritten with a marker, and the sign is saved below.
                                        x = Double.parseDouble(sign.getLine(1));
                                    } catch (Exception ex) {
                                        sign.setLine(1, "INVALID X");
                                        error = true;
                                    }
                                    try {
                                        y = Double.parseDouble(sign.getLine(2));
                                    } catch (Exception ex) {
                                        sign.setLine(2, "INVALID Y");
                                        error = true;
                                    }
                                    try {
                                        z = Double.parseDouble(sign.getLine(3));
                                    } catch (Exception ex) {
                                        sign.setLine(3, "INVALID Z");
                                        error = true;
                                    }
                                    // update() saves the "INVALID" markers onto the sign in the
                                    // world; with any bad line, no chest is read for this sign.
                                    if (error) {
                                        sign.update();
                                    }
                                    if (!error) {
                                        // Each coordinate is floored to its block, so -3.7 lies in
                                        // block -4, as the server counts it.
                                        Block c = sign.getWorld().getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
                                        // Only a chest or a trapped chest is read; any other block
                                        // at the given position ends the handling of this sign.
                                        if (c.getType().equals(Material.CHEST)||c.getType().equals(Material.TRAPPED_CHEST)) {
                                            Chest ch = (Chest) c.getState();
                                            boolean booksread=true;
                                            // getInt gives 0 when "maxbooks" is not set, which
                                            // makes the array empty, so no book is read.
                                            int bookcap=plugin.getConfig().getInt("maxbooks");
                                            // The first bookcap storage slots are taken in slot
                                            // order; with bookcap 5 and a 27-slot chest, only
                                            // slots 0 to 4 are checked.
                                            ItemStack[] books=new ItemStack[bookcap];
                                            try {
                                                ItemStack[] allbooks = ch.getInventory().getStorageContents();
                                                // If bookcap is larger than the chest's storage
                                                // size, only the slots the chest has are copied.
                                                System.arraycopy(allbooks, 0, books, 0, Math.min(bookcap, allbooks.length));
                                            } catch (Exception e) {
                                                booksread = false;
                                            }
                                            if (booksread) {
                                                // Empty slots and unfilled array entries are null;
                                                // the null check below fails on them through the
                                                // caught exception, so they count as not a book.
                                                for (final ItemStack book : books) {
                                                    boolean isbook=false;
                                                    try{
                                                        // Both signed books and book-and-quill items are
                                                        // read; any other item in the range is skipped.
                                                        if(book.getType().equals(Material.WRITTEN_BOOK)||book.getType().equals(Material.WRITABLE_BOOK)){
                                                            isbook=true;
                                                        }
                                                    }catch(Exception e){
                                                        isbook=false;
                                                    }
                                                    if(isbook) {
                                                        BookMeta bk = (BookMeta) book.getItemMeta();
                                                        // Read once per book, so each book is cut to the
                                                        // same page cap.
                                                        int maxpages = plugin.getConfig().getInt("maxpages");
                                                        String[] pages = new String[Math.min(maxpages, bk.getPageCount())];
                                                        for (int i = 0; i < pages.length; i++) {
                                                            // Book pages are numbered from 1, so array index i
                                                            // holds page i + 1.
                                                            pages[i] = bk.getPage(i + 1);
                                                        }
                                                        // Every page is tried in turn, and each match writes
                                                        // the rail again, so the last matching page, across
                                                        // all books in slot order, decides the final shape.
                                                        for (final String page : pages) {
                                                            // Page format: two-letter track state, one separator, then the tag
                                                            String trackstate = " ", tag = " ";
                                                            boolean pageerror = false;
                                                            try {
                                                                // For the page "NS default", trackstate is "NS" and
                                                                // tag is "default", because the character at index 2
                                                                // is skipped as the separator.
                                                                trackstate = page.substring(0, 2);
                                                                // A page shorter than three characters makes
                                                                // substring throw and is skipped; a page of exactly
                                                                // three characters, such as "NS ", gives an empty
                                                                // tag.
                                                                tag = page.substring(3);
                                                            } catch (Exception e) {
                                                                pageerror = true;
                                                            }
                                                            if (!pageerror) {
                                                                // If the cart has no "switch" metadata, carttag stays
                                                                // " ". That matches only a page whose tag is a single
                                                                // space.
                                                                String carttag = " ";
                                                                try{
                                                                    // Reads the tag set at cart creation or by the most
                                                                    // recent "[switchtag]" sign.
                                                                    carttag=cart.getMetadata("switch").get(0).asString();
                                                                }catch(Exception e){

                                                                }
                                                                // Matching is exact and case-sensitive, so "Default"
                                                                // does not match a cart tagged "default".
                                                                if (carttag.contentEquals(tag)) {
                                                                    // The rail to switch sits two blocks above the sign
                                                                    Block b = sign.getWorld().getBlockAt(blockx, blocky + 2, blockz);
                                                                    try {
                                                                        BlockData bd=null;
                                                                        // Codes are upper-cased first, so "ns" works like
                                                                        // "NS". Each code and its reverse give the same
                                                                        // shape, e.g. "NE" and "EN" both make a north_east
                                                                        // curve, and an "A" joins a direction to make a rail
                                                                        // that ascends toward it. Codes not listed here
                                                                        // leave bd null.
                                                                        switch (trackstate.toUpperCase()) {
                                                                            case "NS":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=north_south]");
                                                                                break;
                                                                            case "SN":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=north_south]");
                                                                                break;
                                                                            case "WE":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=east_west]");
                                                                                break;
                                                                            case "EW":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=east_west]");
                                                                                break;
                                                                            case "NE":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=north_east]");
                                                                                break;
                                                                            case "EN":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=north_east]");
                                                                                break;
                                                                            case "SW":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=south_west]");
                                                                                break;
                                                                            case "WS":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=south_west]");
                                                                                break;
                                                                            case "SE":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=south_east]");
                                                                                break;
                                                                            case "ES":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=south_east]");
                                                                                break;
                                                                            case "NW":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=north_west]");
                                                                                break;
                                                                            case "WN":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=north_west]");
                                                                                break;
                                                                            case "SA":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=ascending_south]");
                                                                                break;
                                                                            case "AS":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=ascending_south]");
                                                                                break;
                                                                            case "WA":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=ascending_west]");
                                                                                break;
                                                                            case "AW":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=ascending_west]");
                                                                                break;
                                                                            case "NA":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=ascending_north]");
                                                                                break;
                                                                            case "AN":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=ascending_north]");
                                                                                break;
                                                                            case "EA":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=ascending_east]");
                                                                                break;
                                                                            case "AE":
                                                                                bd=Bukkit.createBlockData(Material.RAIL,"[shape=ascending_east]");
                                                                                break;
                                                                        }
                                                                        // Sets the block to a plain rail with the chosen
                                                                        // shape, whatever block was there before.
                                                                        b.setBlockData(bd);
                                                                    } catch (Exception e) {

                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
