/*
 * Draws the rail network at one moment: each station is placed round a circle, a black line joins
 * it to each station it connects to, and a red dot marks each train part way along a leg at the
 * panel's time. For each connected pair, the timetable supplies the day's journeys between them.
 * Each journey's first stop gives a start time and leg time, and from those a percentage along the
 * line is worked out. Stations are painted last as blue dots with their short names. Painting
 * overwrites each station's stored x and y, so other code reading those coordinates sees the
 * circle layout.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

import javax.swing.JPanel;

class DrawNetwork extends JPanel {
    private Query query;
    private Timetable timetable;
    private Network network;
    /**
     * The moment whose train positions are drawn, on the same scale as the timetable's stop times.
     */
    int time;

    public DrawNetwork(Query query, int time) {
        this.query = query;
        this.time = time;
        this.network = query.getNetwork();
        this.timetable = query.getTimeTable();
    }

    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setFont(new Font("SansSerif", Font.BOLD, 8));
        System.out.println("1");
        Station[] allStations = network.getAllStations();
        int stationNum = allStations.length;
        // Each row is replaced by the array the network returns at 47, so the second size here is
        // not relied on.
        Station[][] connect = new Station[stationNum][stationNum - 1];
        Journey[][] jDetails = new Journey[stationNum - 1][10];
        // A reused (from, to) pair handed to the timetable, refilled for each connection.
        Station[] journeyDetails = new Station[2];
        // Each station gets its own spot, spaced round a circle by its index, before any line is
        // drawn.
        int radius = Math.min(getWidth(), getHeight()) / 2 - 20;
        for (int i = 0; i < stationNum; i++) {
            // With 4 stations, index 1 gets angle pi/2, so cos is 0 and sin is 1 and it sits
            // radius pixels straight below the centre, since screen y grows downward.
            double angle = 2 * Math.PI * i / stationNum;
            allStations[i].setX(getWidth() / 2 + (int) (radius * Math.cos(angle)));
            allStations[i].setY(getHeight() / 2 + (int) (radius * Math.sin(angle)));
        }
        for (int i = 0; i < stationNum; i++) {
            System.out.println("2");
            connect[i] = network.getConStations(allStations[i]);
            for (int j = 0; j < connect[i].length; j++) {
                // connect stations
                g2.setPaint(Color.BLACK);
                g2.setStroke(new BasicStroke(2));
                g2.draw(new Line2D.Double(allStations[i].getX(),
                        allStations[i].getY(), connect[i][j].getX(), connect[i][j]
                        .getY()));
                // what's the duration of the current train?
                journeyDetails[0] = allStations[i];
                journeyDetails[1] = connect[i][j];
                // get train trips between stops
                jDetails[j] = timetable.getPossibleJourneysToday(journeyDetails);
                for (int k = 0; k < jDetails[j].length; k++) {
                    int start = jDetails[j][k].getJourney()[0].getTime();
                    int duration = jDetails[j][k].getJourney()[0].getLegTime();
                    // calculate train position
                    int percent = (time - start) * 100 / duration;
                    // Only a run from this station that is under way at this time is drawn. For
                    // example, x values 20 and 40 at 50 percent give 30.
                    if (percent >= 0 && percent <= 100 && jDetails[j][k].getJourney()[0].getStation()
                            .getShortName().equals(allStations[i].getShortName())) {
                        int moveX = allStations[i].getX()
                                + ((connect[i][j].getX() - allStations[i].getX()) * percent) / 100;
                        int moveY = allStations[i].getY()
                                + ((connect[i][j].getY() - allStations[i].getY()) * percent) / 100;
                        g2.setPaint(Color.RED);
                        g2.setStroke(new BasicStroke(1));
                        g2.fill(new Ellipse2D.Double(moveX, moveY, 6, 6));
                    }
                }
            }
        }
        // Stations are drawn after all lines and train dots so they sit on top; each 10 by 10
        // circle has its top-left corner at the station point and its label 7 pixels above.
        g2.setPaint(Color.BLUE);
        g2.setStroke(new BasicStroke(3));
        for (int i = 0; i < stationNum; i++) {
            String stn = allStations[i].getShortName();
            Ellipse2D c = new Ellipse2D.Double(allStations[i].getX(), allStations[i]
                    .getY(), 10, 10);
            g2.drawString(stn, allStations[i].getX(), allStations[i].getY() - 7);
            g2.fill(c);
        }
    }
}
